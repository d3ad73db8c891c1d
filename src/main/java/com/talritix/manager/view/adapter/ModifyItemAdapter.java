/*
 * Lists waybill modification entries. Each row shows the entry's modify lines joined by newlines,
 * and shows a reason block only when the reason is not blank. Row views are recycled, and each one
 * keeps its child views in a holder stored as the view's tag.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;
import com.talritix.manager.model.entity.MMMessageWaybill;

import java.util.List;

public class ModifyItemAdapter extends BaseAdapter
{

	protected List<MMMessageWaybill.ModifyItem> items = null;
	protected Context context;

	public ModifyItemAdapter(Context context, List<MMMessageWaybill.ModifyItem> items)
	{
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ModifyItemViewHolder viewHolder = new ModifyItemViewHolder();
		MMMessageWaybill.ModifyItem item = items.get(position);
		
		// A new view gets its three child views looked up once and cached in a holder set as its
		// tag. A recycled view takes its holder back from the tag.
		if (convertView == null)
		{
			viewHolder = new ModifyItemViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.update_content_list_item, null);
			viewHolder.contentView = (TextView)convertView.findViewById(R.id.content);
			viewHolder.reasonLayout = (LinearLayout)convertView.findViewById(R.id.reason_ly);
			viewHolder.reasonView = (TextView)convertView.findViewById(R.id.reason);
			
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ModifyItemViewHolder) convertView.getTag();
		}
		
		StringBuilder content = new StringBuilder();
		// Puts a newline between lines but not after the last. For example, ["a","b"] gives
		// "a\nb", and an empty list gives empty text.
		for (int i = 0; i < item.getModify().size(); i++)
		  {
		    content.append(item.getModify().get(i));
		    if (i != item.getModify().size() - 1) {
		      content.append("\n"); }
		  }
		viewHolder.contentView.setText(content);
		
		// Visibility is set in both branches because a recycled row still carries the previous
		// item's state. A reason made only of spaces counts as empty and hides the block.
		if(item.getModifyReason().trim().length()>0)
		{
			viewHolder.reasonLayout.setVisibility(View.VISIBLE);
			viewHolder.reasonView.setText(item.getModifyReason());
		}
		else
		{
			viewHolder.reasonLayout.setVisibility(View.GONE);
		}
		return convertView;
	}

	
	/**
	 * Caches the row's child views so getView skips repeated lookups on recycled rows.
	 */
	class ModifyItemViewHolder
	  {
	    TextView contentView;
	    LinearLayout reasonLayout;
	    TextView reasonView;
	  }
}
