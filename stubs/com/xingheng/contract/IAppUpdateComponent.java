// Stand-in for the app shell's contract library: the shell's update checker.
package com.xingheng.contract;

public interface IAppUpdateComponent {

    boolean hasNewVersion();
}
