package com.dorrira.mychat.models;

/**
 * Kanban tasks, as their notifications (msgType 22) name them.
 */
public class Kanban {

    public enum Priority {
        LOW(0), NORMAL(1), HIGH(2), CRITICAL(3);

        private final int number;

        Priority(int number) {
            this.number = number;
        }

        /**
         * The priority the protocol numbers so; NORMAL for a number it does not know.
         */
        public static Priority valueOfNumber(int number) {
            for (Priority priority : values()) {
                if (priority.number == number)
                    return priority;
            }
            return NORMAL;
        }
    }
}
