// Stand-in for the app shell's contract library: the shell's build-time configuration.
package com.xingheng.contract;

public interface IAppStaticConfig {

    int getApkVersionCode();
}
