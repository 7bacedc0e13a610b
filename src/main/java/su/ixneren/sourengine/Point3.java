/*
 * Mutable 3D point with a name, built only through create() and chained setters.
 */
package su.ixneren.sourengine;

import java.util.List;

public class Point3 {

    public float x, y, z;

    public String name;

    // Adds this point to the list and returns a fresh point
    public Point3 addTo(List<Point3> list) {
        list.add(this);
        return create();
    }

    public Point3 setX(float x) {
        this.x = x;
        return this;
    }

    public Point3 setY(float y) {
        this.y = y;
        return this;
    }

    public Point3 setZ(float z) {
        this.z = z;
        return this;
    }

    public Point3 setName(String name) {
        this.name = name;
        return this;
    }

    private Point3() {}

    public static Point3 create() {
        return new Point3();
    }
}
