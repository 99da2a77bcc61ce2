/*
 * Declares the hot-course dependency graph. HotCourseModule holds the fragment as the view and
 * includes ShellModule; HotCourseComponent, fragment-scoped and depending on AppComponent, exposes
 * a single inject for HotCourseFragment.
 */
package com.sytatia.hushi.course.hotcourse;

import com.xingheng.contract.AppComponent;
import com.xingheng.contract.dagger.FragmentScope;
import com.xingheng.shell_basic.ShellModule;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

public interface HotCourseDi {

    @Module(includes = ShellModule.class)
    class HotCourseModule{
        /**
         * Returned unchanged by provideView; a null here surfaces only when the view is first
         * requested, as a NullPointerException from HotCourseViewFactory.
         */
        final HotCourseContract.HotCourseView view;

        public HotCourseModule(HotCourseContract.HotCourseView view) {
            this.view = view;
        }

        @Provides
        HotCourseContract.HotCourseView provideView(){
            return view;
        }
        /**
         * HotCoursePresenter的构造方法中有两个参数(一个是context,一个是view),view由{@link #provideView()}方法提供,
         * context由AppComponent提供
         * */
        @FragmentScope
        @Provides
        HotCourseContract.AbsHotCoursePresenter providePresenter(HotCoursePresenter hotCoursePresenter) {
            // Returns its argument unchanged, so anything asking for AbsHotCoursePresenter gets
            // the concrete HotCoursePresenter object.
            return hotCoursePresenter;
        }
    }
    /**
     * 向 HotCourseFragment 注入依赖
     * */
    @FragmentScope
    @Component(modules = HotCourseModule.class,dependencies = AppComponent.class)
    interface HotCourseComponent {
        void inject(HotCourseFragment course);

    }
}
