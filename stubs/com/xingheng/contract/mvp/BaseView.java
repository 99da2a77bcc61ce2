// Stand-in for the app shell's contract library: the MVP view marker.
package com.xingheng.contract.mvp;

public interface BaseView {
}
