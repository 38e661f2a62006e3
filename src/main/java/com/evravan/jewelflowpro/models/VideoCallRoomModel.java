/*
 * Holds the details of one video call room as 12 private Strings: room identity, the room's
 * authority user, one participant, an access token, an action, the call type and the room status.
 * Callers fill it through setters or rebuild it from a Parcel, and read it through getters; none
 * of the accessors checks or changes a value. writeToParcel and the protected Parcel constructor
 * go through the 12 strings in one fixed order, so each value comes back in the field it left
 * from.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoCallRoomModel implements Parcelable {
    private String room_id;
    private String room_code;
    private String room_name;
    private String room_authority_user_id;
    private String room_authority_identity;
    private String participant_id;
    private String participant_identity;
    private String participant_type;
    private String access_token;
    private String action;
    private String call_type;
    private String room_status;

    /**
     * Leaves every field null; callers are expected to set the ones they need through the setters.
     */
    public VideoCallRoomModel() {
    }

    /**
     * Reads the 12 strings in the same order writeToParcel writes them. A Parcel has no field
     * names, so a change in order on only one side would put, for example, room_code into room_id
     * without any error.
     */
    protected VideoCallRoomModel(Parcel in) {
        room_id = in.readString();
        room_code = in.readString();
        room_name = in.readString();
        room_authority_user_id = in.readString();
        room_authority_identity = in.readString();
        participant_id = in.readString();
        participant_identity = in.readString();
        participant_type = in.readString();
        access_token = in.readString();
        action = in.readString();
        call_type = in.readString();
        // This is the last read, which matches room_status as the last write.
        room_status = in.readString();
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_code() {
        return room_code;
    }

    public void setRoom_code(String room_code) {
        this.room_code = room_code;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_authority_user_id() {
        return room_authority_user_id;
    }

    public void setRoom_authority_user_id(String room_authority_user_id) {
        this.room_authority_user_id = room_authority_user_id;
    }

    public String getRoom_authority_identity() {
        return room_authority_identity;
    }

    public void setRoom_authority_identity(String room_authority_identity) {
        this.room_authority_identity = room_authority_identity;
    }

    public String getParticipant_id() {
        return participant_id;
    }

    public void setParticipant_id(String participant_id) {
        this.participant_id = participant_id;
    }

    public String getParticipant_identity() {
        return participant_identity;
    }

    public void setParticipant_identity(String participant_identity) {
        this.participant_identity = participant_identity;
    }

    public String getParticipant_type() {
        return participant_type;
    }

    public void setParticipant_type(String participant_type) {
        this.participant_type = participant_type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCall_type() {
        return call_type;
    }

    public void setCall_type(String call_type) {
        this.call_type = call_type;
    }

    public String getRoom_status() {
        return room_status;
    }

    public void setRoom_status(String room_status) {
        this.room_status = room_status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the Parcel constructor field for field. A new field needs to
        // be added at the same position on both sides, or every later value shifts.
        parcel.writeString(room_id);
        parcel.writeString(room_code);
        parcel.writeString(room_name);
        parcel.writeString(room_authority_user_id);
        parcel.writeString(room_authority_identity);
        parcel.writeString(participant_id);
        parcel.writeString(participant_identity);
        parcel.writeString(participant_type);
        parcel.writeString(access_token);
        parcel.writeString(action);
        parcel.writeString(call_type);
        parcel.writeString(room_status);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parcelled fields is a file descriptor.
        return 0;
    }

    /**
     * Android looks this up by the name CREATOR when unparceling, so it must stay public static
     * final and keep that name.
     */
    public static final Creator<VideoCallRoomModel> CREATOR = new Creator<VideoCallRoomModel>() {
        @Override
        public VideoCallRoomModel createFromParcel(Parcel in) {
            return new VideoCallRoomModel(in);
        }

        @Override
        public VideoCallRoomModel[] newArray(int size) {
            // Returns an array of the given size with every slot null; it creates no instances.
            return new VideoCallRoomModel[size];
        }
    };
}
