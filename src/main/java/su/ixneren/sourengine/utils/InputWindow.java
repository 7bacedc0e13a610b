/*
 * Small AWT window with a text field and a save button that sets the static FileWatchScreen.file
 * to the typed path. start creates and shows a new window on every call.
 */
package su.ixneren.sourengine.utils;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import su.ixneren.sourengine.FileWatchScreen;

public class InputWindow extends Frame {


    private TextField filePathInput;
    private TextArea currentMessages;
    public InputWindow() {
        setTitle("Читалка файла");

        setSize(100,50);

        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent windowEvent) {
                // An AWT Frame does nothing on its close button by default; this listener releases
                // the window when it is closed.
                dispose();
            }
        });

        Panel panel = new Panel();

        filePathInput = new TextField(50);

        Button button = new Button("Сохранить");
        // Each press replaces FileWatchScreen.file with the typed path. The path is not checked
        // for existence.
        button.addActionListener(actionEvent -> {
            FileWatchScreen.file = new File(filePathInput.getText());
        });

        panel.add(filePathInput);
        panel.add(button);
        add(panel);
    }

    public static void start() {
        InputWindow inputFileGui = new InputWindow();
        // The button listener runs on the AWT event thread, so FileWatchScreen.file is written
        // from that thread, not from the thread that called start.
        inputFileGui.setVisible(true);
    }

}
