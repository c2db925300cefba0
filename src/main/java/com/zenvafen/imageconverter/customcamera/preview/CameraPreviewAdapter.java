/*
 * Pages a list of image URI strings in a ViewPager, inflating one image view per page and loading
 * the picture with Glide. The constructor copies the list, so later changes to the caller's list
 * do not reach the adapter, and removeItem edits only this copy.
 */
package com.zenvafen.imageconverter.customcamera.preview;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zenvafen.imageconverter.R;

import java.util.ArrayList;
import java.util.List;

public class CameraPreviewAdapter extends PagerAdapter {

    private Context context;
    private List<String> paths;

    public CameraPreviewAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = new ArrayList<>(paths);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with no parent so the view is not attached yet; the explicit addView below
        // attaches it to the pager.
        View view = LayoutInflater.from(context).inflate(R.layout.item_preview_photo, null);
        ImageView img = view.findViewById(R.id.image_preview_photo);
        Glide.with(context).load(Uri.parse(paths.get(position))).into(img);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,@NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key object, so an identity check
        // matches a page to its view.
        return (object == view);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    /**
     * Does not notify the pager; the change shows only once the adapter is set on the pager again.
     */
    public void removeItem(int position) {
        paths.remove(position);
    }

}
