/*
 * Shows a list of contracts as rows, each with an agreement toggle icon and a clickable two-colour
 * label. Agreement is kept per list position in a SparseBooleanArray, so setContracts resets it
 * along with the list, and isAllAgreed checks positions 0 to size minus one. Tapping the icon
 * flips the flag for that position; tapping the label sets it to agreed and then reports the
 * contract to the listener. onCreateViewHolder and onBindViewHolder only forward to newViewHolder
 * and bindContract.
 */
package com.talritix.assistant.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.pay.Contract;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.library.util.ColorText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

public class ContractAdapter extends RecyclerView.Adapter {

    ArrayList<Contract> contracts = new ArrayList<>();

    /**
     * A position that was never put reads as false, so a new list starts with nothing agreed.
     */
    SparseBooleanArray agreed = new SparseBooleanArray();

    /**
     * Held weakly so the adapter does not keep the activity reachable; bindContract reads it again
     * each time it builds a label.
     */
    private WeakReference<Activity> activityRef;

    private final LayoutInflater inflater;

    ContractSelectListener listener;

    public ContractAdapter(Activity context) {

        activityRef = new WeakReference<>(context);

        inflater = LayoutInflater.from(activityRef.get());

    }

    public ContractViewHolder newViewHolder(ViewGroup parent, int viewType) {

        return new ContractViewHolder(inflater.inflate(R.layout.ass_list_item_pay_contract, parent, false));

    }

    public ArrayList<Contract> getContracts() {

        return contracts;
    }

    public void bindContract(final ContractViewHolder holder, int position) {

        final Contract contract = contracts.get(position);

        holder.mIvAgree.setSelected(agreed.get(position));

        holder.mIvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read at click time rather than taken from the bind call, since a
                // recycled or moved row may sit at a different position by then.
                int adapterPosition = holder.getAdapterPosition();

                if (agreed.get(adapterPosition)) {

                    agreed.put(adapterPosition, false);

                } else {

                    agreed.put(adapterPosition, true);

                }

                // Rebinding the row makes the icon's selected state follow the new flag.
                notifyItemChanged(adapterPosition);
            }
        });


        holder.mTvAgree.setText(new ColorText.Builder()
                .append(new ColorText(activityRef.get(), "阅读并同意", R.color.ass_color_666666))
                .append(new ColorText(activityRef.get(), "《" + contract.name + "》", R.color.ass_color_4a90e2))
                .build()
        );

        holder.mTvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int adapterPosition = holder.getAdapterPosition();

                // Unlike the icon, the label can only set agreement to true, and it does so before
                // the listener is told.
                agreed.put(adapterPosition, true);

                notifyItemChanged(adapterPosition);

                if (listener != null) {

                    listener.onContractSelected(contract);
                }

            }
        });




    }

    public void setListener (ContractSelectListener listener) {

        this.listener = listener;

    }

    public void setContracts(Collection<Contract> contracts) {

        this.contracts.clear();

        // Cleared together with the list, because the flags are keyed by position and would
        // otherwise carry over to whatever contract lands at that index.
        this.agreed.clear();

        if (contracts != null) {

            this.contracts.addAll(contracts);

        }

        notifyDataSetChanged();

    }

    public boolean isAllAgreed () {

        // With an empty list the loop does not run and the method returns true.
        for (int i = 0; i < contracts.size(); i++) {

            if (!agreed.get(i)) {

                return false;

            }

        }

        return true;

    }


    @Override
    public int getItemCount() {
        return contracts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindContract((ContractViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return newViewHolder(parent, viewType);

    }

    static class ContractViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_agree)
        ImageView mIvAgree;

        @BindView(R2.id.tv_agree)
        TextView mTvAgree;

        ContractViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    public interface ContractSelectListener {

        void onContractSelected(Contract contract);
    }
}
