package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.util.ResourceLocation;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.anims.IAnimationTimer;
import su.ixneren.sourengine.core.api.anims.IStage;
import su.ixneren.sourengine.core.api.components.IComponent;

public final class IxneRenComponentParsers {
    
    // Non-zero values send the parsers down their alternate paths
    public static int controlFlag;
    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;
    
    public static IComponent applyAttributes(Node node, IxneRenParent parent, IxneRenAttributes attributes, Core core) {
        try {
            long key = 63852634185842L;
            Object[] arguments = IxneRenReflection.args(attributes);
            Method target = IxneRenReflection.method(2343561993951516519L, key);
            try {
                target.invoke(parent, arguments);
                return null;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public static IComponent parseSource(Node node, IxneRenParent parent, IxneRenAttributes attributes, Core core) {
        try {
            long key = 114983684181050L;
            int flag = controlFlag;
            if (core != null) {
                try {
                    String source;
                    // The text comes from the first attribute, else from a resource named by the second, else from the node
                    resolve: {
                        Object[] hasArgs = IxneRenReflection.args(decryptString(-1180285350 - -21359, 1180285350 - (char) -23204, (int) key));
                        Method hasMethod = IxneRenReflection.method(-8268936303826922336L, key);
                        boolean present;
                        try {
                            present = (Boolean) hasMethod.invoke(attributes, hasArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (flag == 0) {
                            if (present) {
                                Object[] getArgs = IxneRenReflection.args(decryptString(-1180285350 - -21358, -1180285350 - -32547, (int) key));
                                Method getMethod = IxneRenReflection.method(-8290350463442926913L, key);
                                Object value;
                                try {
                                    value = getMethod.invoke(attributes, getArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] stringArgs = IxneRenReflection.noArgs();
                                Method stringMethod = IxneRenReflection.method(-8321514917844060598L, key);
                                Object text;
                                try {
                                    text = stringMethod.invoke(value, stringArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] resolveArgs = IxneRenReflection.args((String) text, new String[0]);
                                Method resolveMethod = IxneRenReflection.method(-8299796755437273578L, key);
                                Object location;
                                try {
                                    location = resolveMethod.invoke(null, resolveArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] readArgs = IxneRenReflection.args(location);
                                Method readMethod = IxneRenReflection.method(-8259883418915175202L, key);
                                try {
                                    source = (String) readMethod.invoke(null, readArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                break resolve;
                            }
                            Object[] secondHasArgs = IxneRenReflection.args(decryptString(-1180285350 - -21365, -1180285350 - -17361, (int) key));
                            Method secondHasMethod = IxneRenReflection.method(-8268936303826922336L, key);
                            try {
                                present = (Boolean) secondHasMethod.invoke(attributes, secondHasArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        if (present) {
                            Object[] getArgs = IxneRenReflection.args(decryptString(-1180285350 - -21351, 1180285350 - (char) -25337, (int) key));
                            Method getMethod = IxneRenReflection.method(-8290350463442926913L, key);
                            Object value;
                            try {
                                value = getMethod.invoke(attributes, getArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] stringArgs = IxneRenReflection.noArgs();
                            Method stringMethod = IxneRenReflection.method(-8321514917844060598L, key);
                            Object text;
                            try {
                                text = stringMethod.invoke(value, stringArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] readArgs = IxneRenReflection.args(new ResourceLocation((String) text));
                            Method readMethod = IxneRenReflection.method(-8280859412569473977L, key);
                            String resourceText;
                            try {
                                resourceText = (String) readMethod.invoke(null, readArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            source = resourceText;
                            if (flag == 0) {
                                break resolve;
                            }
                        }
                        Object[] contentArgs = IxneRenReflection.noArgs();
                        Method contentMethod = IxneRenReflection.method(-8313625935519833769L, key);
                        Object content;
                        try {
                            content = contentMethod.invoke(node, contentArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] convertArgs = IxneRenReflection.args(content);
                        Method convertMethod = IxneRenReflection.method(-8261516512483983783L, key);
                        try {
                            source = (String) convertMethod.invoke(null, convertArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    String template = source;
                    String placeholder = decryptString(-1180285350 - -21360, 1180285350 - (char) -25266, (int) key);
                    Object[] formatArgs = IxneRenReflection.args(decryptString(-1180285350 - -21363, -1180285350 - -(char) -18210, (int) key),
                            new Object[]{(String) IxneRenReflection.field(-8235067716512991819L, key).get(core)});
                    Method formatMethod = IxneRenReflection.method(-8235602471557105023L, key);
                    Object replacement;
                    try {
                        replacement = formatMethod.invoke(null, formatArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] replaceArgs = IxneRenReflection.args(placeholder, replacement);
                    Method replaceMethod = IxneRenReflection.method(-8250753587336839618L, key);
                    String prepared;
                    try {
                        prepared = (String) replaceMethod.invoke(template, replaceArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] applyArgs = IxneRenReflection.args(IxneRenReflection.field(-8235067716512991819L, key).get(core), prepared);
                    Method applyMethod = IxneRenReflection.method(-8318369643140316755L, key);
                    try {
                        applyMethod.invoke(null, applyArgs);
                        return null;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable failure) {
                    Object[] printArgs = IxneRenReflection.noArgs();
                    Method printMethod = IxneRenReflection.method(-8287395809373791385L, key);
                    try {
                        printMethod.invoke(failure, printArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] describeArgs = IxneRenReflection.args(failure);
                    Method describeMethod = IxneRenReflection.method(-8296041295810609100L, key);
                    Object description;
                    try {
                        description = describeMethod.invoke(null, describeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] errorArgs = IxneRenReflection.args(description);
                    Method errorMethod = IxneRenReflection.method(-8312441634796570472L, key);
                    try {
                        return (IxneRenErrorComponent) errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            Object[] errorArgs = IxneRenReflection.args(decryptString(-1180285350 - -21362, -1180285350 - -(char) -31369, (int) key));
            Method errorMethod = IxneRenReflection.method(-8312441634796570472L, key);
            try {
                return (IxneRenErrorComponent) errorMethod.invoke(null, errorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    private static <T> IAnimationTimer<T> createTimer(IxneRenAttributes attributes) {
        try {
            long key = 29738284980778L;
            Object[] getArgs = IxneRenReflection.args(decryptString(-68549610 - 29759, -68549610 - 22517, (int) key), "");
            Method getMethod = IxneRenReflection.method(-7264598032069338742L, key);
            Object value;
            try {
                value = getMethod.invoke(attributes, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] stringArgs = IxneRenReflection.noArgs();
            Method stringMethod = IxneRenReflection.method(-7308082301957218214L, key);
            Object text;
            try {
                text = stringMethod.invoke(value, stringArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String type = (String) text;
            String expected = decryptString(-68549610 - 29762, 68549610 + 7750, (int) key);
            Object[] compareArgs = IxneRenReflection.args(type);
            Method compareMethod = IxneRenReflection.method(-7255135662485744932L, key);
            boolean matches;
            try {
                matches = (Boolean) compareMethod.invoke(expected, compareArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (matches) {
                Object[] factoryArgs = IxneRenReflection.noArgs();
                Method factoryMethod = IxneRenReflection.method(-7270207962033128243L, key);
                Object factory;
                try {
                    factory = factoryMethod.invoke(null, factoryArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] createArgs = IxneRenReflection.args(attributes);
                Method createMethod = IxneRenReflection.method(-7284468234564817335L, key);
                try {
                    return (IAnimationTimer) createMethod.invoke(factory, createArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    private static <T> IStage<T> parseStage(Node node, IAnimationTimer<T> timer) {
        try {
            long key = 110293046991829L;
            int flag = controlFlag;
            String expected = decryptString(-1713215970 - -(char) -22522, -1713215970 - -(char) -9259, (int) key);
            Object[] nameArgs = IxneRenReflection.noArgs();
            Method nameMethod = IxneRenReflection.method(1893369818689726146L, key);
            Object name;
            try {
                name = nameMethod.invoke(node, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] compareArgs = IxneRenReflection.args(name);
            Method compareMethod = IxneRenReflection.method(1923014816751833891L, key);
            boolean matches;
            try {
                matches = (Boolean) compareMethod.invoke(expected, compareArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flag == 0) {
                if (!matches) {
                    return null;
                }
                matches = node instanceof Element;
            }
            if (!matches) {
                return null;
            }
            Object[] readArgs = IxneRenReflection.args((Element) node);
            Method readMethod = IxneRenReflection.method(1893740062650840272L, key);
            IxneRenAttributes stageAttributes;
            try {
                stageAttributes = (IxneRenAttributes) readMethod.invoke(null, readArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] timerArgs = IxneRenReflection.args(stageAttributes);
            Method timerMethod = IxneRenReflection.method(1899208068826710825L, key);
            Object action;
            try {
                action = timerMethod.invoke(timer, timerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] delayArgs = IxneRenReflection.args(decryptString(-1713215970 - -(char) -22514, -1713215970 - -(char) -4969, (int) key), 100);
            Method delayMethod = IxneRenReflection.method(1959292771702714394L, key);
            Object delayValue;
            try {
                delayValue = delayMethod.invoke(stageAttributes, delayArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] intArgs = IxneRenReflection.noArgs();
            Method intMethod = IxneRenReflection.method(1959615481794529074L, key);
            int delay;
            try {
                delay = (Integer) intMethod.invoke(delayValue, intArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] stageArgs = IxneRenReflection.args(action, (long) delay);
            Method stageMethod = IxneRenReflection.method(1981373869381234664L, key);
            Object stageBuilder;
            try {
                stageBuilder = stageMethod.invoke(null, stageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = IxneRenReflection.args(stageAttributes);
            Method buildMethod = IxneRenReflection.method(1937643658029008298L, key);
            try {
                return (IStage) buildMethod.invoke(stageBuilder, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public static <T> IComponent parseAnimation(Node node, IxneRenParent parent, IxneRenAttributes attributes, Core core) {
        try {
            long key = 52298784465670L;
            int flag = controlFlag;
            if (core == null) {
                return null;
            }
            Object[] hasArgs = IxneRenReflection.args(decryptString(-1032307320 - -14698, -1032307320 - 2503, (int) key));
            Method hasMethod = IxneRenReflection.method(7062366858859412380L, key);
            boolean enabled;
            try {
                enabled = (Boolean) hasMethod.invoke(attributes, hasArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flag == 0) {
                if (!enabled) {
                    return null;
                }
                Object[] secondHasArgs = IxneRenReflection.args(decryptString(-1032307320 - -14708, -1032307320 - 12015, (int) key));
                Method secondHasMethod = IxneRenReflection.method(7062366858859412380L, key);
                try {
                    enabled = (Boolean) secondHasMethod.invoke(attributes, secondHasArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (!enabled) {
                return null;
            }
            Object[] timerArgs = IxneRenReflection.args(attributes);
            Method timerMethod = IxneRenReflection.method(7099338094919296558L, key);
            IAnimationTimer timer;
            try {
                timer = (IAnimationTimer) timerMethod.invoke(null, timerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (timer == null) {
                return null;
            }
            Object[] childrenArgs = IxneRenReflection.noArgs();
            Method childrenMethod = IxneRenReflection.method(7177706744066559595L, key);
            NodeList childNodes;
            try {
                childNodes = (NodeList) childrenMethod.invoke(node, childrenArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int i = 0;
            Object[] lengthArgs = IxneRenReflection.noArgs();
            Method lengthMethod = IxneRenReflection.method(7063643691816714835L, key);
            int childCount;
            try {
                childCount = (Integer) lengthMethod.invoke(childNodes, lengthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            while (i < childCount) {
                Object[] itemArgs = IxneRenReflection.args(i);
                Method itemMethod = IxneRenReflection.method(7089879292003100339L, key);
                Object item;
                try {
                    item = itemMethod.invoke(childNodes, itemArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] stageArgs = IxneRenReflection.args(item, timer);
                Method stageMethod = IxneRenReflection.method(7190238223688580578L, key);
                Object stage;
                try {
                    stage = stageMethod.invoke(null, stageArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] addArgs = IxneRenReflection.args(stage);
                Method addMethod = IxneRenReflection.method(7167185416818005433L, key);
                try {
                    addMethod.invoke(timer, addArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                ++i;
                if (flag != 0) {
                    return null;
                }
            }
            Object[] getArgs = IxneRenReflection.args(decryptString(-1032307320 - -14705, -1032307320 - 11382, (int) key), "");
            Method getMethod = IxneRenReflection.method(7062420537348235430L, key);
            Object value;
            try {
                value = getMethod.invoke(attributes, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] stringArgs = IxneRenReflection.noArgs();
            Method stringMethod = IxneRenReflection.method(7185578172725107062L, key);
            Object name;
            try {
                name = stringMethod.invoke(value, stringArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] registerArgs = IxneRenReflection.args((String) name, timer);
            Method registerMethod = IxneRenReflection.method(7182006920413517636L, key);
            try {
                registerMethod.invoke(core, registerArgs);
                return null;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    private IxneRenComponentParsers() {
        long key = 76754153119577L;
        throw new UnsupportedOperationException(decryptString(-1207416840 - 15699, -1207416840 - 7708, (int) key));
    }
    
    // Decodes and caches an entry of the string table; the first char selects the key offset
    private static String decryptString(final int indexKey, final int charKey, final int seed) {
        final int slot = (indexKey ^ seed ^ 0x15f7) & 0xffff;
        if (decryptedStrings[slot] == null) {
            final char[] charArray = encryptedStrings[slot].toCharArray();
            int tableValue;
            switch (charArray[0] & 0xff) {
                case 0: {
                    tableValue = 127;
                    break;
                }
                case 1: {
                    tableValue = 136;
                    break;
                }
                case 2: {
                    tableValue = 139;
                    break;
                }
                case 3: {
                    tableValue = 46;
                    break;
                }
                case 4: {
                    tableValue = 82;
                    break;
                }
                case 5: {
                    tableValue = 138;
                    break;
                }
                case 6: {
                    tableValue = 101;
                    break;
                }
                case 7: {
                    tableValue = 135;
                    break;
                }
                case 8: {
                    tableValue = 70;
                    break;
                }
                case 9: {
                    tableValue = 44;
                    break;
                }
                case 10: {
                    tableValue = 227;
                    break;
                }
                case 11: {
                    tableValue = 108;
                    break;
                }
                case 12: {
                    tableValue = 248;
                    break;
                }
                case 13: {
                    tableValue = 221;
                    break;
                }
                case 14: {
                    tableValue = 238;
                    break;
                }
                case 15: {
                    tableValue = 236;
                    break;
                }
                case 16: {
                    tableValue = 128;
                    break;
                }
                case 17: {
                    tableValue = 87;
                    break;
                }
                case 18: {
                    tableValue = 103;
                    break;
                }
                case 19: {
                    tableValue = 132;
                    break;
                }
                case 20: {
                    tableValue = 79;
                    break;
                }
                case 21: {
                    tableValue = 95;
                    break;
                }
                case 22: {
                    tableValue = 192;
                    break;
                }
                case 23: {
                    tableValue = 172;
                    break;
                }
                case 24: {
                    tableValue = 190;
                    break;
                }
                case 25: {
                    tableValue = 201;
                    break;
                }
                case 26: {
                    tableValue = 134;
                    break;
                }
                case 27: {
                    tableValue = 123;
                    break;
                }
                case 28: {
                    tableValue = 38;
                    break;
                }
                case 29: {
                    tableValue = 11;
                    break;
                }
                case 30: {
                    tableValue = 162;
                    break;
                }
                case 31: {
                    tableValue = 50;
                    break;
                }
                case 32: {
                    tableValue = 219;
                    break;
                }
                case 33: {
                    tableValue = 41;
                    break;
                }
                case 34: {
                    tableValue = 45;
                    break;
                }
                case 35: {
                    tableValue = 22;
                    break;
                }
                case 36: {
                    tableValue = 171;
                    break;
                }
                case 37: {
                    tableValue = 182;
                    break;
                }
                case 38: {
                    tableValue = 189;
                    break;
                }
                case 39: {
                    tableValue = 10;
                    break;
                }
                case 40: {
                    tableValue = 252;
                    break;
                }
                case 41: {
                    tableValue = 43;
                    break;
                }
                case 42: {
                    tableValue = 74;
                    break;
                }
                case 43: {
                    tableValue = 21;
                    break;
                }
                case 44: {
                    tableValue = 129;
                    break;
                }
                case 45: {
                    tableValue = 158;
                    break;
                }
                case 46: {
                    tableValue = 245;
                    break;
                }
                case 47: {
                    tableValue = 203;
                    break;
                }
                case 48: {
                    tableValue = 194;
                    break;
                }
                case 49: {
                    tableValue = 67;
                    break;
                }
                case 50: {
                    tableValue = 109;
                    break;
                }
                case 51: {
                    tableValue = 19;
                    break;
                }
                case 52: {
                    tableValue = 105;
                    break;
                }
                case 53: {
                    tableValue = 81;
                    break;
                }
                case 54: {
                    tableValue = 255;
                    break;
                }
                case 55: {
                    tableValue = 179;
                    break;
                }
                case 56: {
                    tableValue = 9;
                    break;
                }
                case 57: {
                    tableValue = 161;
                    break;
                }
                case 58: {
                    tableValue = 177;
                    break;
                }
                case 59: {
                    tableValue = 205;
                    break;
                }
                case 60: {
                    tableValue = 8;
                    break;
                }
                case 61: {
                    tableValue = 122;
                    break;
                }
                case 62: {
                    tableValue = 202;
                    break;
                }
                case 63: {
                    tableValue = 36;
                    break;
                }
                case 64: {
                    tableValue = 149;
                    break;
                }
                case 65: {
                    tableValue = 51;
                    break;
                }
                case 66: {
                    tableValue = 184;
                    break;
                }
                case 67: {
                    tableValue = 57;
                    break;
                }
                case 68: {
                    tableValue = 224;
                    break;
                }
                case 69: {
                    tableValue = 71;
                    break;
                }
                case 70: {
                    tableValue = 250;
                    break;
                }
                case 71: {
                    tableValue = 4;
                    break;
                }
                case 72: {
                    tableValue = 54;
                    break;
                }
                case 73: {
                    tableValue = 60;
                    break;
                }
                case 74: {
                    tableValue = 100;
                    break;
                }
                case 75: {
                    tableValue = 89;
                    break;
                }
                case 76: {
                    tableValue = 242;
                    break;
                }
                case 77: {
                    tableValue = 195;
                    break;
                }
                case 78: {
                    tableValue = 98;
                    break;
                }
                case 79: {
                    tableValue = 140;
                    break;
                }
                case 80: {
                    tableValue = 230;
                    break;
                }
                case 81: {
                    tableValue = 133;
                    break;
                }
                case 82: {
                    tableValue = 197;
                    break;
                }
                case 83: {
                    tableValue = 12;
                    break;
                }
                case 84: {
                    tableValue = 239;
                    break;
                }
                case 85: {
                    tableValue = 13;
                    break;
                }
                case 86: {
                    tableValue = 130;
                    break;
                }
                case 87: {
                    tableValue = 91;
                    break;
                }
                case 88: {
                    tableValue = 160;
                    break;
                }
                case 89: {
                    tableValue = 118;
                    break;
                }
                case 90: {
                    tableValue = 164;
                    break;
                }
                case 91: {
                    tableValue = 240;
                    break;
                }
                case 92: {
                    tableValue = 40;
                    break;
                }
                case 93: {
                    tableValue = 225;
                    break;
                }
                case 94: {
                    tableValue = 121;
                    break;
                }
                case 95: {
                    tableValue = 102;
                    break;
                }
                case 96: {
                    tableValue = 246;
                    break;
                }
                case 97: {
                    tableValue = 176;
                    break;
                }
                case 98: {
                    tableValue = 113;
                    break;
                }
                case 99: {
                    tableValue = 18;
                    break;
                }
                case 100: {
                    tableValue = 156;
                    break;
                }
                case 101: {
                    tableValue = 77;
                    break;
                }
                case 102: {
                    tableValue = 218;
                    break;
                }
                case 103: {
                    tableValue = 75;
                    break;
                }
                case 104: {
                    tableValue = 220;
                    break;
                }
                case 105: {
                    tableValue = 96;
                    break;
                }
                case 106: {
                    tableValue = 84;
                    break;
                }
                case 107: {
                    tableValue = 180;
                    break;
                }
                case 108: {
                    tableValue = 198;
                    break;
                }
                case 109: {
                    tableValue = 53;
                    break;
                }
                case 110: {
                    tableValue = 20;
                    break;
                }
                case 111: {
                    tableValue = 193;
                    break;
                }
                case 112: {
                    tableValue = 115;
                    break;
                }
                case 113: {
                    tableValue = 3;
                    break;
                }
                case 114: {
                    tableValue = 170;
                    break;
                }
                case 115: {
                    tableValue = 83;
                    break;
                }
                case 116: {
                    tableValue = 148;
                    break;
                }
                case 117: {
                    tableValue = 56;
                    break;
                }
                case 118: {
                    tableValue = 222;
                    break;
                }
                case 119: {
                    tableValue = 237;
                    break;
                }
                case 120: {
                    tableValue = 168;
                    break;
                }
                case 121: {
                    tableValue = 188;
                    break;
                }
                case 122: {
                    tableValue = 191;
                    break;
                }
                case 123: {
                    tableValue = 212;
                    break;
                }
                case 124: {
                    tableValue = 152;
                    break;
                }
                case 125: {
                    tableValue = 150;
                    break;
                }
                case 126: {
                    tableValue = 254;
                    break;
                }
                case 127: {
                    tableValue = 231;
                    break;
                }
                case 128: {
                    tableValue = 253;
                    break;
                }
                case 129: {
                    tableValue = 48;
                    break;
                }
                case 130: {
                    tableValue = 111;
                    break;
                }
                case 131: {
                    tableValue = 34;
                    break;
                }
                case 132: {
                    tableValue = 39;
                    break;
                }
                case 133: {
                    tableValue = 213;
                    break;
                }
                case 134: {
                    tableValue = 6;
                    break;
                }
                case 135: {
                    tableValue = 181;
                    break;
                }
                case 136: {
                    tableValue = 49;
                    break;
                }
                case 137: {
                    tableValue = 94;
                    break;
                }
                case 138: {
                    tableValue = 210;
                    break;
                }
                case 139: {
                    tableValue = 80;
                    break;
                }
                case 140: {
                    tableValue = 30;
                    break;
                }
                case 141: {
                    tableValue = 163;
                    break;
                }
                case 142: {
                    tableValue = 31;
                    break;
                }
                case 143: {
                    tableValue = 86;
                    break;
                }
                case 144: {
                    tableValue = 126;
                    break;
                }
                case 145: {
                    tableValue = 178;
                    break;
                }
                case 146: {
                    tableValue = 247;
                    break;
                }
                case 147: {
                    tableValue = 196;
                    break;
                }
                case 148: {
                    tableValue = 174;
                    break;
                }
                case 149: {
                    tableValue = 69;
                    break;
                }
                case 150: {
                    tableValue = 76;
                    break;
                }
                case 151: {
                    tableValue = 7;
                    break;
                }
                case 152: {
                    tableValue = 119;
                    break;
                }
                case 153: {
                    tableValue = 72;
                    break;
                }
                case 154: {
                    tableValue = 14;
                    break;
                }
                case 155: {
                    tableValue = 207;
                    break;
                }
                case 156: {
                    tableValue = 232;
                    break;
                }
                case 157: {
                    tableValue = 27;
                    break;
                }
                case 158: {
                    tableValue = 154;
                    break;
                }
                case 159: {
                    tableValue = 204;
                    break;
                }
                case 160: {
                    tableValue = 235;
                    break;
                }
                case 161: {
                    tableValue = 2;
                    break;
                }
                case 162: {
                    tableValue = 90;
                    break;
                }
                case 163: {
                    tableValue = 1;
                    break;
                }
                case 164: {
                    tableValue = 124;
                    break;
                }
                case 165: {
                    tableValue = 35;
                    break;
                }
                case 166: {
                    tableValue = 173;
                    break;
                }
                case 167: {
                    tableValue = 131;
                    break;
                }
                case 168: {
                    tableValue = 37;
                    break;
                }
                case 169: {
                    tableValue = 187;
                    break;
                }
                case 170: {
                    tableValue = 144;
                    break;
                }
                case 171: {
                    tableValue = 66;
                    break;
                }
                case 172: {
                    tableValue = 16;
                    break;
                }
                case 173: {
                    tableValue = 25;
                    break;
                }
                case 174: {
                    tableValue = 23;
                    break;
                }
                case 175: {
                    tableValue = 125;
                    break;
                }
                case 176: {
                    tableValue = 233;
                    break;
                }
                case 177: {
                    tableValue = 85;
                    break;
                }
                case 178: {
                    tableValue = 29;
                    break;
                }
                case 179: {
                    tableValue = 147;
                    break;
                }
                case 180: {
                    tableValue = 249;
                    break;
                }
                case 181: {
                    tableValue = 241;
                    break;
                }
                case 182: {
                    tableValue = 200;
                    break;
                }
                case 183: {
                    tableValue = 62;
                    break;
                }
                case 184: {
                    tableValue = 0;
                    break;
                }
                case 185: {
                    tableValue = 228;
                    break;
                }
                case 186: {
                    tableValue = 114;
                    break;
                }
                case 187: {
                    tableValue = 157;
                    break;
                }
                case 188: {
                    tableValue = 211;
                    break;
                }
                case 189: {
                    tableValue = 142;
                    break;
                }
                case 190: {
                    tableValue = 28;
                    break;
                }
                case 191: {
                    tableValue = 92;
                    break;
                }
                case 192: {
                    tableValue = 137;
                    break;
                }
                case 193: {
                    tableValue = 32;
                    break;
                }
                case 194: {
                    tableValue = 33;
                    break;
                }
                case 195: {
                    tableValue = 93;
                    break;
                }
                case 196: {
                    tableValue = 143;
                    break;
                }
                case 197: {
                    tableValue = 116;
                    break;
                }
                case 198: {
                    tableValue = 99;
                    break;
                }
                case 199: {
                    tableValue = 5;
                    break;
                }
                case 200: {
                    tableValue = 63;
                    break;
                }
                case 201: {
                    tableValue = 64;
                    break;
                }
                case 202: {
                    tableValue = 155;
                    break;
                }
                case 203: {
                    tableValue = 159;
                    break;
                }
                case 204: {
                    tableValue = 216;
                    break;
                }
                case 205: {
                    tableValue = 146;
                    break;
                }
                case 206: {
                    tableValue = 209;
                    break;
                }
                case 207: {
                    tableValue = 112;
                    break;
                }
                case 208: {
                    tableValue = 244;
                    break;
                }
                case 209: {
                    tableValue = 166;
                    break;
                }
                case 210: {
                    tableValue = 59;
                    break;
                }
                case 211: {
                    tableValue = 26;
                    break;
                }
                case 212: {
                    tableValue = 58;
                    break;
                }
                case 213: {
                    tableValue = 175;
                    break;
                }
                case 214: {
                    tableValue = 208;
                    break;
                }
                case 215: {
                    tableValue = 234;
                    break;
                }
                case 216: {
                    tableValue = 165;
                    break;
                }
                case 217: {
                    tableValue = 65;
                    break;
                }
                case 218: {
                    tableValue = 153;
                    break;
                }
                case 219: {
                    tableValue = 206;
                    break;
                }
                case 220: {
                    tableValue = 214;
                    break;
                }
                case 221: {
                    tableValue = 61;
                    break;
                }
                case 222: {
                    tableValue = 110;
                    break;
                }
                case 223: {
                    tableValue = 104;
                    break;
                }
                case 224: {
                    tableValue = 217;
                    break;
                }
                case 225: {
                    tableValue = 145;
                    break;
                }
                case 226: {
                    tableValue = 117;
                    break;
                }
                case 227: {
                    tableValue = 186;
                    break;
                }
                case 228: {
                    tableValue = 42;
                    break;
                }
                case 229: {
                    tableValue = 68;
                    break;
                }
                case 230: {
                    tableValue = 52;
                    break;
                }
                case 231: {
                    tableValue = 55;
                    break;
                }
                case 232: {
                    tableValue = 183;
                    break;
                }
                case 233: {
                    tableValue = 15;
                    break;
                }
                case 234: {
                    tableValue = 229;
                    break;
                }
                case 235: {
                    tableValue = 243;
                    break;
                }
                case 236: {
                    tableValue = 106;
                    break;
                }
                case 237: {
                    tableValue = 88;
                    break;
                }
                case 238: {
                    tableValue = 169;
                    break;
                }
                case 239: {
                    tableValue = 47;
                    break;
                }
                case 240: {
                    tableValue = 17;
                    break;
                }
                case 241: {
                    tableValue = 185;
                    break;
                }
                case 242: {
                    tableValue = 73;
                    break;
                }
                case 243: {
                    tableValue = 226;
                    break;
                }
                case 244: {
                    tableValue = 251;
                    break;
                }
                case 245: {
                    tableValue = 120;
                    break;
                }
                case 246: {
                    tableValue = 24;
                    break;
                }
                case 247: {
                    tableValue = 107;
                    break;
                }
                case 248: {
                    tableValue = 199;
                    break;
                }
                case 249: {
                    tableValue = 223;
                    break;
                }
                case 250: {
                    tableValue = 141;
                    break;
                }
                case 251: {
                    tableValue = 167;
                    break;
                }
                case 252: {
                    tableValue = 151;
                    break;
                }
                case 253: {
                    tableValue = 97;
                    break;
                }
                case 254: {
                    tableValue = 215;
                    break;
                }
                default: {
                    tableValue = 78;
                    break;
                }
            }
            final int shift = tableValue;
            final int lowByte = (charKey ^ seed) & 0xFF;
            int evenKey = lowByte - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            final int highByte = ((charKey ^ seed) & 0xFFFF) >>> 8;
            int oddKey = highByte - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < charArray.length; ++position) {
                if (position % 2 == 0) {
                    charArray[position] ^= (char) evenKey;
                    evenKey = (((evenKey >>> 3 | evenKey << 5) ^ charArray[position]) & 0xFF);
                }
                else {
                    charArray[position] ^= (char) oddKey;
                    oddKey = (((oddKey >>> 3 | oddKey << 5) ^ charArray[position]) & 0xFF);
                }
            }
            decryptedStrings[slot] = new String(charArray).intern();
        }
        return decryptedStrings[slot];
    }
    
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    // Unpacks the masked string table: each chunk is prefixed by its length
    static {
        final String[] unpacked = new String[15];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u001d';
        int offset = -1;
        boolean lastPart = false;
        while (true) {
            offset++;
            final char[] charArray = packed.substring(offset, offset + chunkLength).toCharArray();
            int position = 0;
            do {
                int mask;
                switch (position % 7) {
                    case 0: {
                        mask = 123;
                        break;
                    }
                    case 1: {
                        mask = 110;
                        break;
                    }
                    case 2: {
                        mask = 14;
                        break;
                    }
                    case 3: {
                        mask = 59;
                        break;
                    }
                    case 4: {
                        mask = 44;
                        break;
                    }
                    case 5: {
                        mask = 41;
                        break;
                    }
                    default: {
                        mask = 16;
                        break;
                    }
                }
                charArray[position] = (char) (charArray[position] ^ mask);
                position++;
            } while (position < charArray.length);
            unpacked[count++] = new String(charArray).intern();
            offset += chunkLength;
            if (offset < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            if (lastPart) {
                break;
            }
            lastPart = true;
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0004';
            offset = -1;
        }
        encryptedStrings = unpacked;
        decryptedStrings = new String[15];
    }
}
