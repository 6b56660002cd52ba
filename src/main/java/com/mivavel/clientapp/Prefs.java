package com.mivavel.clientapp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivavel.clientapp.util.TomatoApp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The watch positions: one record per episode (offset, percentage, episode and content ids, and the
 * time it was saved), kept as a JSON array in the app's prefs file. Added positions stay in memory
 * until savePositions().
 */
public class Prefs {

    private static final String KEY = "WATCH_POSITIONS";
    private final SharedPreferences prefs;
    private final Map<String, JsonObject> positions = new LinkedHashMap<>();

    public Prefs(Context context) {
        prefs = context.getSharedPreferences(new TomatoApp().prefsName(), Context.MODE_PRIVATE);
        for (JsonElement e : JsonParser.parseString(prefs.getString(KEY, "[]")).getAsJsonArray()) {
            positions.put(e.getAsJsonObject().get("episode_id").getAsString(), e.getAsJsonObject());
        }
    }

    /** Removes every position, at once. */
    public void clearPositions() {
        positions.clear();
        savePositions();
    }

    /** Sets the position of an episode (replacing its earlier one), in memory. */
    public void manuallyAddPosition(long offset, long percentage, String episodeId, String contentId, long epoch) {
        JsonObject position = new JsonObject();
        position.addProperty("offset", offset);
        position.addProperty("percentage", percentage);
        position.addProperty("episode_id", episodeId);
        position.addProperty("content_id", contentId);
        position.addProperty("epoch", epoch);
        positions.remove(episodeId);
        positions.put(episodeId, position);
    }

    /** The stored offset of an episode, in ms; 0 when it has none. */
    public long getOffset(String episodeId) {
        JsonObject position = positions.get(episodeId);
        return position == null ? 0 : position.get("offset").getAsLong();
    }

    public void savePositions() {
        prefs.edit().putString(KEY, getAllPositionsAsJsonString()).apply();
    }

    /** The positions as a JSON array of {offset, percentage, episode_id, content_id, epoch}, oldest first. */
    public String getAllPositionsAsJsonString() {
        JsonArray array = new JsonArray();
        positions.values().stream()
                .sorted((a, b) -> Long.compare(a.get("epoch").getAsLong(), b.get("epoch").getAsLong()))
                .forEach(array::add);
        return array.toString();
    }

    public int getPositionsCount() {
        return positions.size();
    }
}
