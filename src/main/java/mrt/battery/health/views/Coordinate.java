/*
 * A plain point holder; distanceXY returns the straight-line distance between two points, e.g.
 * (0,0) and (3,4) give 5.
 */
package mrt.battery.health.views;

public class Coordinate {
    public double x, y;

    public double degree;
    public double distance;
    public float scale = 1.0f;


    public static double distanceXY(Coordinate a, Coordinate b) {
        return Math.sqrt((b.x - a.x) * (b.x - a.x) + (b.y - a.y) * (b.y - a.y));
    }

    public void info() {
    }
}
