package com.dorrira.mychat.ui.listeners;

import com.dorrira.mychat.core.interfaces.BaseUIListener;

/**
 * A screen that shows the list of conversations.
 */
public interface ChatsListListener extends BaseUIListener {

    void updateList();
}
