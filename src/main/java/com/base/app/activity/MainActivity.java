/*
 * Hosts two bottom-navigation tabs in one container: onCreate builds both fragments, shows the
 * first and sets the action-bar title. Each navigation selection calls switchFragment, which
 * replaces the fragment in the container, updates mFragmentIndex and the title, and then the
 * options menu is invalidated.
 */
package com.base.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;

import com.base.app.R;
import com.base.app.fragment.FirstFragment;
import com.base.app.fragment.SecondFragment;

/**
 * Two-tab host. mFragmentIndex is the index into mFragments of the fragment shown in
 * R.id.mainview: 0 for the first tab, 1 for the second.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Starts as an empty array, so any index into it before initFragment runs would throw.
     * initFragment replaces it with the two tabs.
     */
    private Fragment[] mFragments= new Fragment[0];
    private int mFragmentIndex=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initFragment();
        setTitle();
    }
    @Override
    protected void onPostResume() {
        super.onPostResume();
    }
    /**
     * Title comes from mFragmentIndex: 0 gives 首页, anything else gives 设置. It is shown in white
     * through an HTML font tag.
     */
    void setTitle(){
        ActionBar ac=getSupportActionBar();
        String title="首页";
        if(mFragmentIndex==1){
            title="设置";
        }else if(mFragmentIndex==2){
            title="设置";
        }
        ac.setTitle(Html.fromHtml("<font color=\"#ffffff\">"+ title +"</font>"));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    private void switchFragment(int index){
        // Reselecting the current tab returns before any transaction, so the fragment is not
        // replaced and the title is not set again.
        if(index==mFragmentIndex){
            return;
        }
        mFragmentIndex=index;
        FragmentManager fm= getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes whatever fragment R.id.mainview holds and adds the chosen instance from
        // mFragments.
        transaction.replace(R.id.mainview,mFragments[mFragmentIndex]);
        transaction.commit();
        setTitle();
    }
    /**
     * Both fragment instances are created once and reused on every switch. The listener is
     * attached only after mFragments is filled, because switchFragment indexes into it.
     */
    private void initFragment() {
        FirstFragment firstFragment = new FirstFragment();
        SecondFragment secondFragment = new SecondFragment();
        mFragments= new Fragment[]{firstFragment, secondFragment};
        mFragmentIndex=0;
        getSupportFragmentManager().beginTransaction().replace(R.id.mainview,firstFragment).show(firstFragment).commit();
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true shows the item as selected in the bar. An unknown id returns false
            // and leaves the selection unchanged.
            switch (item.getItemId()) {
                case R.id.navigation_main:
                    switchFragment(0);
                    // Invalidating makes the framework call onCreateOptionsMenu again after the
                    // tab changes.
                    MainActivity.this.supportInvalidateOptionsMenu();
                    return true;
                case R.id.navigation_my:
                    switchFragment(1);
                    MainActivity.this.supportInvalidateOptionsMenu();
                    return true;
            }
            return false;
        }
    };
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks every selection as handled, the home button included, without
        // acting on it.
        return true;
    }
}
