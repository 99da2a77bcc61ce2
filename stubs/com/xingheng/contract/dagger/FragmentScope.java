// Stand-in for the app shell's contract library: the Dagger scope of one fragment.
package com.xingheng.contract.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
