/*
 * Declares the injection setup for the MineFragment screen: the component depends on an
 * AppComponent and uses one module that holds the view passed to its constructor.
 */
package com.sytatia.hushi.mine;

import com.xingheng.contract.AppComponent;
import com.xingheng.contract.dagger.FragmentScope;
import com.xingheng.shell_basic.ShellModule;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

public class MineFragmentDaggerDefs {
    @FragmentScope
    @Component(modules = {MineFragmentModule.class}, dependencies = {AppComponent.class})
    public interface MineFragmentComponent {
        void inject(MineFragment fragment);
    }

    @Module(includes = {ShellModule.class})
    public static class MineFragmentModule {
        // Whatever the constructor received, including null, is returned by provideView; a null
        // then fails the view factory's non-null check.
        private final MineContract.MineView view;

        public MineFragmentModule(MineContract.MineView view) {
            this.view = view;
        }

        @Provides
        public MineContract.MineView provideView() {
            return view;
        }

        @Provides
        @FragmentScope
        public MineContract.AbsMinePresenter providePresenter(MinePresenter presenter) {
            return presenter;
        }
    }
}
