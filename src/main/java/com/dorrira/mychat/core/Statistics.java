/*
 * Counts usage events in a JSON object kept as a string preference, and from time to time hands
 * the whole object to CommandsExecutor.sendStatistics. inc reads the JSON, bumps one counter and
 * writes it back. sendStatisticsIfNeed compares a stored timestamp with the clock to decide when
 * to send, then resets the JSON to Constants.System.STAT_JSON. Both methods are synchronized on
 * the class, so no count is lost between a read and its write.
 */
package com.dorrira.mychat.core;

import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.common.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Usage counters (Constants.System.STAT_JSON), kept in the preferences and sent to the server at
 * most once per STATISTICS_TIMER_MILLIS.
 */
public class Statistics {

    private static final String STAT_JSON = "stat_json";
    private static final String LAST_STAT_DT = "last_stat_dt";

    public enum Metric {
        OPEN_PRIVATE("n_opriv"),
        PRIVATE_MESSAGE("n_priv_msg"),
        CHANNEL_MESSAGE("n_conf_msg"),
        CREATE_PERSONAL_GROUP("n_creategrp");

        private final String key;

        Metric(String key) {
            this.key = key;
        }
    }

    private static JSONObject load() throws JSONException {
        return new JSONObject(PreferenceUtils.getStringSetting(STAT_JSON, Constants.System.STAT_JSON));
    }

    public static synchronized void inc(Metric metric) {
        try {
            JSONObject json = load();
            // optInt gives 0 for a key not yet present, so the first inc of a metric stores 1.
            json.put(metric.key, json.optInt(metric.key) + 1);
            PreferenceUtils.setStringSetting(STAT_JSON, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call only starts the period; later ones send and reset the counters once it has
     * passed.
     */
    public static synchronized void sendStatisticsIfNeed() {
        long now = System.currentTimeMillis();
        long last = PreferenceUtils.getLongSetting(LAST_STAT_DT, 0L);
        if (last == 0L) {
            PreferenceUtils.setLongSetting(LAST_STAT_DT, now);
        } else if (now - last >= Constants.System.STATISTICS_TIMER_MILLIS) {
            CommandsExecutor.getInstance().sendStatistics(PreferenceUtils.getStringSetting(STAT_JSON, Constants.System.STAT_JSON));
            PreferenceUtils.setStringSetting(STAT_JSON, Constants.System.STAT_JSON);
            PreferenceUtils.setLongSetting(LAST_STAT_DT, now);
        }
    }
}
