// Stand-in for the app shell's contract library: the chosen exam product.
package com.xingheng.contract.communicate;

public interface IProductInfoManager {

    IProductInfo getProductInfo();

    interface IProductInfo {
        String getProductType();

        String getProductName();
    }
}
