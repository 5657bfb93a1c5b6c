package com.dorrira.mychat.models;

/**
 * A user picked to join a new channel. Only the picks' UINs are sent.
 */
public class SearchUser {
}
