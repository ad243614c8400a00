/*
 * Shows a driver's profile for one order and a paged list of that driver's comments. onCreate
 * reads the order and an optional chat group id from the intent extras written by start, fills a
 * header view with the driver's photo, name, car number, tags, service count, favourite toggle,
 * call button and chat entry, then sets up the pull-to-refresh list and requests page 1.
 * loadComments feeds the shared comments list and hasMore flag, and its onFinished hands control
 * to finishRefresh or finishLoading to redraw. The unread chat badge is recounted on resume and on
 * every message event received between onCreate and onDestroy.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import client.bluerhino.cn.lib_image.imageutil.ImageLoad;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;

import co.lujun.androidtagview.TagContainerLayout;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.adapter.DriverCommentsAdapter;
import com.norvenia.client.newlevel.beans.DriverCommitItemBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.ui.view.RoundedImageView;
import com.norvenia.client.utils.CommonUtils;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import jiguang.chat.activity.ChatActivity;

import org.greenrobot.eventbus.Subscribe;

public class DriverCommentsActivity extends Activity {
    /**
     * Same object as this activity, set in onCreate; used by listeners and callbacks that need a
     * Context.
     */
    private Context context;

    /**
     * Order read from the intent extra; it supplies the driver info in the header, the call
     * permission flag and the did value sent with both requests.
     */
    private OrderInfoBean orderInfo;

    private DriverCommentsAdapter adapter;

    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.ptrfRecyclerView)
    PullToRefreshRecyclerView ptrfRecyclerView;

    private RoundedImageView driverImage;
    private TextView driverName;
    private TextView carId;
    private TextView favText;
    private LinearLayout favLayout;
    private ImageView phoneIcon;
    private LinearLayout phoneLayout;

    private TagContainerLayout tags, commentTags;
    private TextView serviceTimes;

    private LinearLayout driverInfoBar;
    /**
     * 群组id
     */
    private String imGroupId;
    private TextView unreadPoint;

    /**
     * Comments shown under the header; this list is the one handed to the adapter, and
     * loadComments changes it in place before the list is redrawn.
     */
    private ArrayList<DriverCommitItemBean> comments = new ArrayList<>();
    /**
     * Whether another page may exist: true after a non-empty page or a failed request, false after
     * an empty page; passed to the list each time a request finishes.
     */
    private boolean hasMore = true;
    /**
     * Page size sent with every request and used to turn the list length into the next page
     * number.
     */
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_comments);

        // Must follow setContentView so the @BindView fields resolve against this layout.
        ButterKnife.bind(this);

        this.context = this;

        // Registered here and unregistered in onDestroy; while registered, message events reach
        // onEventMainThread.
        JMessageClient.registerEventReceiver(this);

        tvCenter.setVisibility(View.VISIBLE);
        ivCenter.setVisibility(View.GONE);
        tvCenter.setText("司机信息");
        tvLeft.setVisibility(View.GONE);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_back1);
        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extra must be present, since its driver info is used right away below.
        orderInfo = getIntent().getParcelableExtra("orderInfoBean");
        // The header is inflated without a parent and later given to the adapter, so its views are
        // found here by hand rather than through the @BindView fields.
        View headerView = getLayoutInflater().inflate(R.layout.header_driver_comments, null);

        this.driverImage = headerView.findViewById(R.id.riv_driver_image);
        this.driverName = headerView.findViewById(R.id.tv_driver_name);
        this.carId = headerView.findViewById(R.id.tv_car_id);
        this.favText = headerView.findViewById(R.id.tv_fav);
        this.favLayout = headerView.findViewById(R.id.ll_fav);

        this.phoneIcon = headerView.findViewById(R.id.iv_phone);
        this.phoneLayout = headerView.findViewById(R.id.ll_phone);

        this.tags = headerView.findViewById(R.id.tcl_tags);
        this.commentTags = headerView.findViewById(R.id.tcl_tags2);

        this.serviceTimes = headerView.findViewById(R.id.tv_service_times);
        this.driverInfoBar = headerView.findViewById(R.id.rl_driver_info_bar);
        this.unreadPoint = headerView.findViewById(R.id.tv_unread_red_point1);
        LinearLayout imLayout = headerView.findViewById(R.id.ll_im);
        ImageView mICon2 = headerView.findViewById(R.id.iv_icon_1);
        mICon2.setVisibility(View.GONE);

        this.driverInfoBar.setVisibility(View.VISIBLE);

        final OrderInfoBean.DriverInfoBean driverInfo = orderInfo.getDriverInfo();


        ImageLoad.loadImage(context, driverInfo.getPicture(), new ImageLoad.OnDownLoadBitmap() {
            @Override
            public void onDownLoadBitmap(Bitmap bmp) {
                driverImage.setImageBitmap(bmp);
            }
        });

        this.driverName.setText(driverInfo.getName());
        this.carId.setText(driverInfo.getCarNum());

        // A favourite value of 0 shows the not-favourite label; any other value shows the
        // favourite label.
        if (driverInfo.getFavourite() == 0) {
            this.favText.setText("收藏司机");
        } else {
            this.favText.setText("已收藏");
        }


        this.favLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the state at click time: with favourite 0 it asks to become a favourite
                // (true), with 1 it asks to drop it (false).
                toggleFavourite(driverInfo.getFavourite() != 1);
            }
        });

        // Calling is offered only when the order's status flag is 1: then the active icon and a
        // dial listener are set; otherwise the other icon is shown and no listener is set, so taps
        // do nothing.
        if (orderInfo.getOrderStatus().getIsConnectDriver() == 1) {
            this.phoneIcon.setImageResource(R.drawable.icon23);
            this.phoneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AndroidUtils.dialPhone(context, driverInfo.getPhone());
                }
            });
        } else {
            this.phoneIcon.setImageResource(R.drawable.icon26);
        }

        // A null tag list is skipped; each string becomes one tag, in list order.
        ArrayList<String> lables = driverInfo.getLables();
        if (lables != null) {
            for (String item : lables) {
                tags.addTag(item);
            }
        }

        ArrayList<String> commentLables = driverInfo.getCommentLables();
        if (commentLables != null) {
            for (String item : commentLables) {
                commentTags.addTag(item);
            }
        }

        // The chat entry is made visible and clickable only when a non-empty group id was passed.
        this.imGroupId = getIntent().getStringExtra("imGroupId");
        if (!TextUtils.isEmpty(imGroupId)) {
            imLayout.setVisibility(View.VISIBLE);

            imLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id must parse as a long or this throws. When no conversation exists for
                    // it nothing opens, but the analytics event is still sent.
                    Conversation conv = JMessageClient.getGroupConversation(Long.parseLong(imGroupId));
                    if (conv != null) {
                        Intent intent = new Intent();
                        String groupName = conv.getTitle();
                        intent.putExtra("conv_title", groupName);
                        intent.putExtra("groupId", Long.parseLong(imGroupId));
                        intent.setClass(context, ChatActivity.class);
                        startActivity(intent);
                    }

                    MobclickAgent.onEvent(context, "pageCurrList_btn_message");
                }
            });
        }


        // For example, 12 total orders shows "(12次)".
        this.serviceTimes.setText("(" + driverInfo.getTotalOrders() + "次)");

        adapter = new DriverCommentsAdapter(comments);
        adapter.addHeaderView(headerView);
        adapter.setHeaderAndEmpty(true);

        ptrfRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Pull-down refresh always reloads from page 1, replacing the list.
        ptrfRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadComments(1, false);
            }
        });

        ptrfRecyclerView.setPagingableListener(new PullToRefreshRecyclerView.PagingableListener() {
            @Override
            public void onLoadMoreItems() {
                // The next page comes from the list length. With 40 comments, 40 % 20 is 0, so
                // page = 2 + 1 = 3. With 45, the remainder is 5, so page = 2 + 2 = 4. With 0
                // comments the page is 1.
                int page;
                if (comments.size() % pageSize > 0) {
                    page = (comments.size() / pageSize) + 2;
                } else {
                    page = (comments.size() / pageSize) + 1;
                }

                loadComments(page, true);
            }
        });

        ptrfRecyclerView.setEnabled(true);
        adapter.bindToRecyclerView(ptrfRecyclerView.getRecyclerView());
        adapter.setEmptyView(R.layout.driver_comments_list_empty);
        adapter.notifyDataSetChanged();

        // The first load is made as a refresh of page 1.
        loadComments(1, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate so no message events reach this activity after
        // it is destroyed.
        JMessageClient.unRegisterEventReceiver(this);
    }

    /**
     * Runs for each incoming message event and only recounts the group's unread messages.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        updateUnreadPoint();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The badge is recounted each time the screen returns to the foreground, as well as on
        // message events.
        updateUnreadPoint();
    }

    /**
     * Does nothing without a group id or when no conversation exists. Otherwise a count of 3 shows
     * "3" on the badge, and a count of 0 hides it.
     */
    private void updateUnreadPoint() {
        if (!TextUtils.isEmpty(imGroupId)) {
            Conversation conv = JMessageClient.getGroupConversation(Long.parseLong(imGroupId));
            if (conv == null) {
                return;
            }

            int unReadCount = conv.getUnReadMsgCnt();
            if (unReadCount > 0) {
                unreadPoint.setVisibility(View.VISIBLE);
                unreadPoint.setText(unReadCount + "");
            } else {
                unreadPoint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ends a page-1 reload: reports hasMore so paging stays on or off, re-enables the list, ends
     * the pull-to-refresh state and redraws from comments. The null check skips all of this once
     * the list view field is gone.
     */
    private void finishRefresh() {
        if (ptrfRecyclerView != null) {
            ptrfRecyclerView.onFinishLoading(hasMore, false);
            ptrfRecyclerView.setEnabled(true);
            ptrfRecyclerView.setOnRefreshComplete();

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Entry point for other screens; the extra keys must match those read in onCreate, where
     * orderInfoBean is required.
     */
    public static void start(Context context, OrderInfoBean orderInfoBean, String groupId) {
        Intent intent = new Intent(context, DriverCommentsActivity.class);
        intent.putExtra("orderInfoBean", orderInfoBean);
        intent.putExtra("imGroupId", groupId);
        context.startActivity(intent);
    }

    /**
     * Ends a load-more request. Unlike finishRefresh it leaves the refresh state alone, and it
     * marks load-more complete only once hasMore is false.
     */
    private void finishLoading() {
        if (ptrfRecyclerView != null) {
            ptrfRecyclerView.onFinishLoading(hasMore, false);
            ptrfRecyclerView.setEnabled(true);

            adapter.notifyDataSetChanged();

            if (!hasMore) {
                ptrfRecyclerView.setOnLoadMoreComplete();
            }
        }
    }

    /**
     * Sends the inverse flag with the order's did: isFavourite true sends 0, false sends 1. The
     * local value (true becomes 1) and the label change only on success. On error the message is
     * toasted and the state is left as it was, so the next click asks for the same change again.
     */
    private void toggleFavourite(final boolean isFavourite) {
        final OrderInfoBean.DriverInfoBean driverInfo = orderInfo.getDriverInfo();
        DataRequester.getInstance(context).updateDriverBlockState(new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
            @Override
            public void onSuccess(Bundle b, String method, JsonResultDataBaseBean<String> response) {
                driverInfo.setFavourite(isFavourite ? 1 : 0);

                if (driverInfo.getFavourite() == 0) {
                    favText.setText("收藏司机");
                } else {
                    favText.setText("已收藏");
                }
            }

            @Override
            public void onError(Bundle b, String method, int code, String message, String response, Exception exception) {
                CommonUtils.showToast(message);
            }

            @Override
            public void onFinished(Bundle b, String method, boolean success) {
            }
        }, orderInfo.getDid() + "", !isFavourite ? 1 : 0);
    }

    /**
     * Fetches one page of comments for the order's did and merges it into comments. onFinished
     * runs after success or error and picks finishLoading or finishRefresh by isLoadMore.
     */
    private void loadComments(final int pageNum, final boolean isLoadMore) {
        DataRequester.getInstance(context).requestDriverComments(new HttpCallbackListener<JsonResultDataBaseBean<List<DriverCommitItemBean>>>() {
            @Override
            public void onSuccess(Bundle b, String method, JsonResultDataBaseBean<List<DriverCommitItemBean>> response) {
                List<DriverCommitItemBean> temp = response.getData();
                // On a non-empty page, a refresh replaces the list and a load-more appends to it;
                // either way more pages may follow.
                if (temp != null && !temp.isEmpty()) {
                    if (!isLoadMore) {
                        comments.clear();
                    }

                    comments.addAll(temp);
                    hasMore = true;
                } else {
                    // An empty or null page ends paging. On page 1 it also empties the list, so
                    // old comments do not remain after a refresh that finds none.
                    hasMore = false;

                    if (pageNum == 1) {
                        comments.clear();
                    }
                }
            }

            @Override
            public void onError(Bundle b, String method, int code, String message, String response, Exception exception) {
                // A failure keeps paging on so the page can be requested again; the list is left
                // unchanged.
                hasMore = true;
            }

            @Override
            public void onFinished(Bundle b, String method, boolean success) {
                if (isLoadMore) {
                    finishLoading();
                } else {
                    finishRefresh();
                }
            }
        }, orderInfo.getDid(), pageNum, pageSize);
    }
}
