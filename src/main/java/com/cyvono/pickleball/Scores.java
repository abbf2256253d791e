/*
 * Keeps pickleball records in static fields shared by every caller, with each method synchronized
 * on the class. Names are cached whenever a player hits so that messages can show them. reset
 * wipes points, names and the record together.
 */
package com.cyvono.pickleball;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * In-memory pickleball records: points per player, their names and the
 * longest rally so far. Cleared via the paddle's shift-use. Rally messages
 * with the running tally are broadcast to nearby players by the ball's
 * referee.
 */
public final class Scores {
    private static final Map<UUID, Integer> POINTS = new LinkedHashMap<>();
    private static final Map<UUID, String> NAMES = new LinkedHashMap<>();
    private static int bestRally = 0;

    public static synchronized void rememberName(UUID player, String name) {
        NAMES.put(player, name);
    }

    public static synchronized int addPoint(UUID player) {
        // merge returns the new total, so a player's first point yields 1.
        return POINTS.merge(player, 1, Integer::sum);
    }

    public static synchronized int points(UUID player) {
        return POINTS.getOrDefault(player, 0);
    }

    public static synchronized String name(UUID player) {
        // Players never seen by registerHit show as "?".
        return NAMES.getOrDefault(player, "?");
    }

    /** @return whether this rally set a new record */
    public static synchronized boolean recordRally(int hits) {
        // The comparison is strict: tying the record returns false, while any first rally above 0
        // sets one.
        if (hits > bestRally) {
            bestRally = hits;
            return true;
        }
        return false;
    }

    public static synchronized int bestRally() {
        return bestRally;
    }

    public static synchronized void reset() {
        POINTS.clear();
        NAMES.clear();
        bestRally = 0;
    }

    private Scores() {
    }
}
