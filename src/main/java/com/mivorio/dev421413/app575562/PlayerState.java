/*
 * Four playback states for the player.
 */
package com.mivorio.dev421413.app575562;

enum PlayerState {
        Stopped,
        Preparing,
        Playing,
        Paused
}
