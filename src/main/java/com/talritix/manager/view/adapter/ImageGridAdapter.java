/*
 * Feeds a grid of square tiles loaded from each ImageBean's url. While addButtonVisible is set and
 * fewer than maxCount images are held, an add tile follows the images. The add tile is the
 * sentinel addIcon bean: getImage, getItemViewType and getView compare against it, and getCount
 * reserves its cell. Taps go to an ImageSelectListener. The adapter owns the image list;
 * setImages, appendImages and addImage replace or extend it and then refresh the grid.
 */
package com.talritix.manager.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import assistant.common.internet.ImageLoader2;

import talritix.manager.R;

import com.talritix.manager.model.entity.line.ImageBean;

import java.util.ArrayList;
import java.util.Collection;

public class ImageGridAdapter extends BaseAdapter {

	/**
	 * Static, so setMaxCount on any instance changes the limit for every ImageGridAdapter.
	 */
	public static int maxCount = 5;
	
	private ArrayList<ImageBean> images = new ArrayList<ImageBean>();
	
	private final Activity context;
	private final LayoutInflater inflater;
	/**
	 * Sentinel standing for the add tile; getItemViewType and getView detect it with equals.
	 */
	ImageBean addIcon = new ImageBean("addIcon", "addIcon", "addIcon");
	private ImageSelectListener listener;
	
	private final int itemSize;
	
	public boolean addButtonVisible = true;
	
	private long lastClickTime=0;
	
    private boolean clickEnabled = true;
	
	/**
	 * 是否允许点击， 限制快速点击
	 */
	private boolean allowClick()
	{
		// Each call resets lastClickTime even when it refuses, so taps that keep coming less than
		// a second apart keep being refused. The first tap passes because lastClickTime starts at
		// 0.
		long elapsed = System.currentTimeMillis() - lastClickTime;
		
		lastClickTime = System.currentTimeMillis();
		
		return elapsed>1000;
	
	}
	
	public ArrayList<ImageBean> getImages() {
		return images;
	}

	public void setMaxCount(int count) {
		maxCount = count;
	}
	
	public ImageGridAdapter(Activity context, int itemSize) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.itemSize = itemSize;
	}
	
	public void addImage(ImageBean imL)
    {
        if (null != imL)
        {
            images.add(imL);
            notifyDataSetChanged();
        }
    }
	
	public void setListener(ImageSelectListener listener) {
		this.listener = listener;
	}
	
	public void setImages(Collection<ImageBean> images) {
		this.images.clear();
		
		if (images != null) {
			this.images.addAll(images);
		}
		
		notifyDataSetChanged();
	}
    
    public void setClickEnabled(boolean isEnabled){
        this.clickEnabled = isEnabled;
    }
	
	/**
	 * With the add tile shown and count below maxCount, position count maps to addIcon and every
	 * other position indexes the list. For example, with 3 images and a max of 5, positions 0 to 2
	 * are images and position 3 is the add tile.
	 */
	public ImageBean getImage(int position) {
		
		int count = images.size();
		
		if(addButtonVisible){
			if(  count< maxCount){
				if( position == count){
					return addIcon;
				}else{
					return images.get(position);
				}
			}else{
				return images.get(position);
			}
		}else{
			return images.get(position);
		}
		
	}
	
	public void appendImages(Collection<ImageBean> images) {
		if (images != null) {
			this.images.addAll(images);
		}
		
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		
		int count = images.size();
		
		if(addButtonVisible){
			// The cell count is capped at maxCount. With 5 images and a max of 5 the add tile
			// disappears, and with 7 images only the first 5 are shown. Below the cap the add tile
			// adds one cell, so 2 images give 3 cells.
			if(count >= maxCount){
				return maxCount;
			}else{
				return count + 1;
			}
		}else{
			
			if(count >= maxCount){
				
				return maxCount;
			}else{
				
				return count;
			}
			
		}
	}

	@Override
	public Object getItem(int position) {
		return getImage(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		
		ImageBean bean = getImage(position);
		
		if (addIcon.equals(bean)) {
			// Type 1 for the add tile and 0 for images, matching getViewTypeCount's 2, so recycled
			// views stay within one kind.
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	    
	    final ImageBean bean = getImage(position);
		
		View view;
		
		ImageView imageView;
		
		// Tiles are plain ImageViews sized itemSize square with center crop; a recycled one is
		// reused as it is.
		if (convertView != null && convertView instanceof ImageView) {
			view = convertView;
			
			imageView = (ImageView) view;
		} else {
			imageView = new ImageView(context);
			view = imageView;
			view.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		
		imageView.setFocusableInTouchMode(false);
		imageView.setFocusable(false);
	    
	    if (addIcon.equals(bean)) {
	        imageView.setImageResource(R.drawable.icon_img_add);
	        imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Add taps need both the debounce and clickEnabled. allowClick is evaluated
					// first, so it records the time even when clicks are disabled.
					if(allowClick() && clickEnabled){
						if( listener != null ){
							listener.onAddClick();
						}
					}
					
				
				}
			});
	    } else {
			// A null url is passed to the loader as the empty string; placeholder and error
			// drawables cover loading and failure.
			ImageLoader2.getInstance(this.context).load(bean.url != null ? bean.url : "")
			.placeholder(this.context.getResources().getDrawable(R.drawable.image_load_default))
			.fitCenter()
			.error(this.context.getResources().getDrawable(R.drawable.image_load_fail))
			.into(imageView);
			
			// Image taps report the position and bean; a handler is attached only when a listener
			// is set at bind time.
			if(listener != null){
				imageView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						listener.onImageClick(position,bean);
					}
				});
			}
	    }
		return view;
	}
	
	public static interface ImageSelectListener {
		public void onImageClick(int position,ImageBean bean);
		
		public void onAddClick();
	}
}
