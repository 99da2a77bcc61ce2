// Stand-in for the exam app's shell: its home screen, the launcher, with this module's three screens.
package stub.host;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytatia.hushi.course.CourseFragment;
import com.sytatia.hushi.discover.DiscoverFragment;
import com.sytatia.hushi.mine.MineFragment;
import com.sytatia.hushi.topic.adapter.CoursePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Course, Discover and Mine in three tabs; the course screen's replay menu opens the replay page.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ViewPager viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        SlidingTabLayout tabLayout = new SlidingTabLayout(this);
        root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(tabLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (48 * getResources().getDisplayMetrics().density)));
        setContentView(root);

        CourseFragment courseFragment = CourseFragment.newInstance();
        courseFragment.setOnMenuClickListener(() -> ((HostApp) getApplication()).getPageNavigator().startLiveReplay(this));
        List<Pair<String, Fragment>> pages = new ArrayList<>();
        pages.add(Pair.create("课程", courseFragment));
        pages.add(Pair.create("发现", DiscoverFragment.newInstance()));
        pages.add(Pair.create("我的", MineFragment.newInstance()));
        viewPager.setAdapter(new CoursePagerAdapter(getSupportFragmentManager(), pages));
        tabLayout.setViewPager(viewPager);
    }
}
