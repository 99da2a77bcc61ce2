/*
 * Declares injection for the live screen. The module hands the fragment itself to the graph as the
 * view. The fragment-scoped component, which also depends on the app component, injects
 * LiveFragment.
 */
package com.sytatia.hushi.course.live;

import com.xingheng.contract.AppComponent;
import com.xingheng.contract.dagger.FragmentScope;
import com.xingheng.shell_basic.ShellModule;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

public interface LiveDi {

    @Module(includes = ShellModule.class)
    class LiveModule {
        /**
         * Held as given and returned unchanged, so a null view only fails when the presenter is
         * built.
         */
        final LiveContract.LiveView view;

        public LiveModule(LiveContract.LiveView view) {
            this.view = view;
        }

        @Provides
        LiveContract.LiveView provideView() {
            return view;
        }
    }

    @FragmentScope
    @Component(modules = LiveModule.class, dependencies = AppComponent.class)
    interface LiveComponent {
        void inject(LiveFragment fragment);
    }
}
