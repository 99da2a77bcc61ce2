// Stand-in for the app shell's contract library: which replay records to ask for.
package com.xingheng.contract.bokecc;

public class BokeccLiveReplayRequestParams {
    final String roomId;
    final long startTime;
    final long endTime;

    public BokeccLiveReplayRequestParams(String roomId, long startTime, long endTime) {
        this.roomId = roomId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
