// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import java.util.List;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    // Clockwise seen from above, starting at yaw 0.
    private static final Direction[] HORIZONTAL = {SOUTH, WEST, NORTH, EAST};

    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public static Direction fromYRot(double yRot) {
        return HORIZONTAL[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
    }

    public int getStepX() {
        return stepX;
    }

    public int getStepY() {
        return stepY;
    }

    public int getStepZ() {
        return stepZ;
    }

    public Axis getAxis() {
        return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z;
    }

    public Direction getClockWise() {
        // UP or DOWN gives SOUTH here (indexOf -1, plus 1), while Minecraft throws for vertical
        // directions.
        return HORIZONTAL[(List.of(HORIZONTAL).indexOf(this) + 1) % 4];
    }

    public enum Axis {
        X, Y, Z
    }
}
