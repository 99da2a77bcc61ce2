// Stand-in for the app shell's contract library: the replay API's answer.
package com.xingheng.contract.bokecc;

import java.util.List;

public class BokeccLiveReplayInfo {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        String id;
        long startTime;
        long endTime;
    }
}
