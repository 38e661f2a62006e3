/*
 * One callback serves every action; the action string tells them apart, and id names the call.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * An action on a scheduled video call ("join_call", "start_call", "cancel_call", "show_details").
 */
public interface OnVideoScheduleClickListener {
    void onVideoScheduleClicked(int position, String id, String action);
}
