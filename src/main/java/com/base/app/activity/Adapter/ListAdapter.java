/*
 * RecyclerView adapter that shows SteelBean rows followed by one footer row reporting paging
 * state. The count is the data size plus one, and getItemViewType marks the last position as the
 * footer, so row positions index straight into datas. updateList appends a page, sets hasMore and
 * rebinds everything. Binding the footer shows a loading text while more data is expected, or a
 * no-more text otherwise; in that case a main-thread callback sets fadeTips and re-arms hasMore
 * 500 ms later.
 */
package com.base.app.activity.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.app.R;
import com.base.bean.SteelBean;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * updateList appends to this same list, so it stays the constructor's list until resetDatas
     * swaps in a fresh one.
     */
    private List<SteelBean> datas;
    private Context context;
    private int normalType = 0;

    private int footType = 1;
    /**
     * True while another page is expected. It is set from the constructor and updateList, and set
     * back to true by the footer's delayed callback.
     */
    private boolean hasMore=true;
    /**
     * False whenever the loading footer is bound, and true from 500 ms after the no-more footer is
     * bound.
     */
    private boolean fadeTips = false;
    private Handler mHandler=new Handler(Looper.getMainLooper());
    public ListAdapter(List<SteelBean> datas, Context context, boolean hasMore) {
        super();
        this.datas = datas;
        this.context = context;
        this.hasMore=hasMore;
    }

    @Override
    public int getItemCount() {
        // Example: three beans give a count of 4, with positions 0 to 2 as rows and 3 as the
        // footer. An empty list gives 1, which is the footer alone.
        return datas.size() + 1;
    }

    /**
     * Equals the footer's position, one past the last data row.
     */
    public int getRealLastPosition() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return footType;
        }
        return normalType;
    }


    private ListAdapter.ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ListAdapter.ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == normalType) {
            // Inflating with a null parent means the row root's layout params are not taken from
            // the RecyclerView.
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.layout_cell_item, null));
        } else {
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.layout_list_footview, null));
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (!payloads.isEmpty()) {
            Bundle bundle = (Bundle) payloads.get(0);
            for (String key : bundle.keySet()) {
                switch (key) {
                    case "numberchanaged":
                        if (holder instanceof NormalHolder && position >= 0) {
                            datas.size();
                        }
                        break;
                }

            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof NormalHolder){
            SteelBean bean=datas.get(position);
            if(bean!=null){


                String strName = bean.getStrSubTitle1();
                String strCate = bean.getStrSubTitle2();
                String strGuige =bean.getStrSubTitle3();
                String strsubprice =bean.getStrSubTitle4();
                String strHebei =bean.getStrMainTitle();

                String strShanXi  = bean.getStrMainTitle2();

                NormalHolder normalHolder= (NormalHolder) holder;

                normalHolder.titl1.setText(strName);
                normalHolder.titl2.setText(strCate);
                normalHolder.titl3.setText(strGuige);
                normalHolder.titl4.setText(strsubprice);
                normalHolder.mainTitle1.setText(strHebei);
                normalHolder.mainTitle2.setText(strShanXi);


                // Only an exactly empty main title hides the view. A null one leaves it visible
                // with no text.
                if(strHebei!=null&&strHebei.equals("")){
                    normalHolder.mainTitle1.setVisibility(View.GONE);
                }else {
                    normalHolder.mainTitle1.setVisibility(View.VISIBLE);
                }
            }

        }else{
            FootHolder footHolder= (FootHolder) holder;
            footHolder.tips.setVisibility(View.VISIBLE);
            // With no data rows the tips text is not set, so the footer keeps whatever text it
            // already held.
            if (hasMore) {
                fadeTips=false;
                if (datas.size() > 0) {
                    footHolder.tips.setText("正在加载更多...");
                }
            } else {
                if(datas.size()>0){
                    footHolder.tips.setText("没有更多数据了");
                    // The callback changes fields only and does not rebind, so the no-more text
                    // stays on screen until the footer is bound again.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fadeTips=true;
                            hasMore=true;
                        }
                    },500);
                }
            }

        }

    }

    public boolean isFadeTips(){
        return fadeTips;
    }
    class NormalHolder extends RecyclerView.ViewHolder {

        private TextView titl1,titl2,titl3,titl4,mainTitle1,mainTitle2;

        public NormalHolder(View itemV) {
            super(itemV);
            mainTitle1 = itemV.findViewById(R.id.maintitle1);
            titl1 = itemV.findViewById(R.id.cell_title1);
            titl2 = itemV.findViewById(R.id.cell_title2);
            titl3 = itemV.findViewById(R.id.cell_title3);
            titl4 = itemV.findViewById(R.id.cell_title4);
            mainTitle2 = itemV.findViewById(R.id.maintitle2);
            itemV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getAdapterPosition can be NO_POSITION (-1) when the row is clicked while
                        // a data change is still pending.
                        mItemClickListener.onItemClick_content(getAdapterPosition());
                    }
                }
            });

        }
    }

    class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;
        public FootHolder(View view) {
            super(view);
            tips = view.findViewById(R.id.tips);
        }
    }


    /**
     * The emptied list becomes visible at the next updateList, whose notifyDataSetChanged rebinds
     * every row.
     */
    public void resetDatas(){
        datas=new ArrayList<>();
    }


    /**
     * A null page still sets hasMore and rebinds, so it can switch the footer to the no-more state
     * without adding rows.
     */
    public void updateList(List<SteelBean  > newDatas,boolean has) {
        if(newDatas!=null){
            datas.addAll(newDatas);
        }
        hasMore=has;
        notifyDataSetChanged();
    }

    public interface ItemClickListener{
        void onItemClick_content(int pos);
    }
}
