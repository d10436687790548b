/*
 * Builds the list view in code, with no layout file, and feeds it pages of SteelBean rows read
 * with raw SQL. onCreateView loads the first page and tells the adapter whether a full page came
 * back. The scroll listener then loads the next page when scrolling comes to rest with the footer
 * as the last visible item. It uses the adapter's real last position both to spot the footer and
 * as the SQL offset.
 */
package com.base.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.app.activity.Adapter.ListAdapter;
import com.base.bean.SteelBean;
import com.orm.SugarRecord;

import java.util.List;

/**
 * The 首页 tab: the steel price list, read from the database a page at a time.
 */
public class FirstFragment extends Fragment {
    private static final int PAGE_SIZE = 10;
    private ListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getContext());
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        list.setLayoutManager(manager);
        List<SteelBean> first = loadPage(0);
        // The flag is true only when exactly PAGE_SIZE rows came back: 10 rows gives true, and 7
        // gives false.
        mAdapter = new ListAdapter(first, getContext(), first.size() == PAGE_SIZE);
        list.setAdapter(mAdapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load the next page once the footer is in view, unless it still shows that there
                // is no more data.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !mAdapter.isFadeTips()
                        && manager.findLastVisibleItemPosition() == mAdapter.getRealLastPosition()) {
                    // After the first page, 10 rows sit at positions 0 to 9 and the footer at 10,
                    // so this reads LIMIT 10 OFFSET 10.
                    List<SteelBean> page = loadPage(mAdapter.getRealLastPosition());
                    mAdapter.updateList(page, page.size() == PAGE_SIZE);
                }
            }
        });
        return list;
    }

    private List<SteelBean> loadPage(int offset) {
        // Ordering by ID keeps successive offsets from overlapping or skipping rows while the
        // table is unchanged. findWithQuery takes its arguments as strings, so both numbers are
        // converted.
        return SugarRecord.findWithQuery(SteelBean.class, "SELECT * FROM STEEL_BEAN ORDER BY ID LIMIT ? OFFSET ?",
                String.valueOf(PAGE_SIZE), String.valueOf(offset));
    }
}
