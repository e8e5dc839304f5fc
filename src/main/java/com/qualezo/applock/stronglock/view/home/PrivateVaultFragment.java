/*
 * Shows a private vault's media as a list. An AlbumMediaLoader loads the albums and reports back
 * to this fragment through onAlbumMediaLoaded or onLoadFailed. onCreateView binds the views,
 * points the adapter and loader at this fragment, asks for the storage write permission and
 * subscribes to EventBus. onDestroyView undoes the binding and the subscription. Loading runs on
 * each resume and after an UNLOCK_MEDIA_SUCCESS event, both only when AppUtils.canLoadMedia allows
 * it, and item taps go to the host activity if it implements ItfOnVaultListener.
 */
package com.qualezo.applock.stronglock.view.home;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.task.GetAlbumMediaResults;
import com.qualezo.applock.stronglock.view.gallery.video.hub.GalleryMediaAdapter;
import com.qualezo.applock.stronglock.view.gallery.video.hub.GalleryMediaAdapter.ItfGalleryMediaListener;
import com.qualezo.applock.stronglock.view.myview.BlankContentView;
import com.qualezo.applock.stronglock.view.myview.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseMvpFragment;
import unnamed.GalleryAlbum;
import unnamed.AlbumMediaLoader;
import unnamed.PrivateVaultPermissionConsumer;
import unnamed.PermissionRequest;
import unnamed.Logger;
import unnamed.AppUtils;
import unnamed.MediaEvent;
import unnamed.MediaEventType;
import unnamed.AdsHelper;
import unnamed.AppLockHelper;

/**
 * Acts as both the loader's result callback and the adapter's click listener, so both listener
 * fields must point here before results or clicks arrive.
 */
public class PrivateVaultFragment extends BaseMvpFragment implements GetAlbumMediaResults, GalleryMediaAdapter.ItfGalleryMediaListener {

    @BindView(R.id.stronglock_rv_vault)
    EmptyRecyclerView rvVault;
    @BindView(R.id.stronglock_empty_view)
    BlankContentView emptyView;
    @BindView(R.id.stronglock_progressbar)
    ProgressBar mProgressBar;

    private Unbinder unbinder;
    GalleryMediaAdapter adapter;
    /**
     * The adapter holds this same list instance, so results are cleared and refilled in place and
     * followed by notifyDataSetChanged rather than replacing the list.
     */
    private ArrayList<GalleryAlbum> mediaItems;
    public AlbumMediaLoader mediaLoader;

    private static final String ARG_TYPE = "ARG_TYPE";
    private static final String GET_PRIVATE_VIDEO_AND_PHOTO = "GET_PRIVATE_VIDEO_AND_PHOTO";
    /**
     * Passed unchanged to every loadMedia call; stays GET_PRIVATE_VIDEO_AND_PHOTO when no argument
     * overrides it.
     */
    private String type = GET_PRIVATE_VIDEO_AND_PHOTO;


    /**
     * Stays null when the host does not implement ItfOnVaultListener and is reset on detach, so
     * every use checks it first.
     */
    PrivateVaultFragment.ItfOnVaultListener listener;

    public PrivateVaultFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps the type in the arguments bundle, which onCreate reads back, so the value survives the
     * fragment being recreated.
     */
    public static PrivateVaultFragment newInstance(String type) {
        PrivateVaultFragment fragment = new PrivateVaultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE, GET_PRIVATE_VIDEO_AND_PHOTO);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_vault, container, false);
        unbinder = ButterKnife.bind(this, view);

        // set up data adapter
        mediaItems = new ArrayList<>();
        // A fresh empty list and adapter are made each time the view is created, so data from an
        // earlier view is not reused.
        adapter = new GalleryMediaAdapter(getContext(), mediaItems);
        adapter.listener = this;
        rvVault.setAdapter(adapter);

        rvVault.setEmptyView(emptyView);

        mediaLoader = new AlbumMediaLoader(getContext());
        mediaLoader.listener = this;


        // The grant result goes to PrivateVaultPermissionConsumer, and a failure in the request
        // stream is only logged.
        new PermissionRequest(getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new PrivateVaultPermissionConsumer(this),
                        throwable -> Logger.log(throwable.getMessage()));

        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice without unregistering in between.
        EventBus.getDefault().register(this);

        return view;
    }

    /**
     * Loads the empty-screen banner only when the list is empty and the vault tab is selected, and
     * skips the load if the banner container is already visible; it then expands the tab bar,
     * otherwise it hides the banner. It requires the host to be a StartActivity and returns early
     * once the views are unbound.
     */
    public final void updateEmptyView() {
        if (emptyView == null) return;
        if (mediaItems.isEmpty() && ((StartActivity)getActivity()).isVaultTabSelected()){
            if(emptyView.bannerContainer.getVisibility() != View.VISIBLE){
                AdsHelper.loadEmptyScreenBanner(emptyView.bannerContainer);
            }
            ((StartActivity)getActivity()).expandTabBar();
        }else{
            emptyView.bannerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PrivateVaultFragment.ItfOnVaultListener) {
            listener = (PrivateVaultFragment.ItfOnVaultListener) context;
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.canLoadMedia(getContext()))
            mediaLoader.loadMedia(type, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields to null, which is what the emptyView null checks depend on
        // after the view is gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MediaEvent event) {
        Logger.log(event.type);
        // Only this event type reloads the list; all other types are just logged.
        if (event.type == MediaEventType.UNLOCK_MEDIA_SUCCESS) {
            if (AppUtils.canLoadMedia(getContext()))
                mediaLoader.loadMedia(type, false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    @Override
    public void onAlbumMediaLoaded(Vector<? extends GalleryAlbum> albums) {
        // Results that arrive after the fragment is detached are dropped.
        if (!isDetached()) {
            mediaItems.clear();
            mediaItems.addAll(albums);

            adapter.notifyDataSetChanged();

            // toggle the progress bar off
            AppLockHelper.setVisibility(View.GONE, mProgressBar);
        }
    }

    @Override
    public void onLoadFailed() {
        if (!isDetached() && emptyView != null) {
            mediaItems.clear();
            adapter.notifyDataSetChanged();

            // toggle the progress bar off
            AppLockHelper.setVisibility(View.GONE, mProgressBar);

            // Builds the message as the first string, then a quoted plus sign, then the second
            // string, for example: part one "+" part two.
            emptyView.setTextTop(getString(R.string.stronglock_title_no_media_yet_1) + " \"+\" " + getString(R.string.stronglock_title_no_media_yet_2));

            // Posted to the current thread's message queue, so it runs after this callback returns
            // rather than inline.
            new Handler().post(this::updateEmptyView);
        }
    }

    @Override
    public void onMediaClick(GalleryAlbum gifFile) {
        if (listener != null)
            listener.onMediaSelected(gifFile);
    }

    public interface ItfOnVaultListener {
            void onMediaSelected(GalleryAlbum media);

            void onVaultCleared();
        }
}
