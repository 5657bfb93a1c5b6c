package com.dorrira.mychat.core.interfaces;

/**
 * Marker for every listener that a screen registers with App.addUIListener.
 */
public interface BaseUIListener {
}
