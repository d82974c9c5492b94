/*
 * Builds every RecyclerView row with one layout and a data-binding object. onCreateViewHolder
 * inflates getLayoutId() through the subclass's initViewDataBinding, then wraps that binding with
 * newViewHolder.
 */
package com.dorrabex.newtrunk.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleRecAdapter<T, F extends RecyclerView.ViewHolder, Q extends ViewDataBinding> extends BaseRecyclerAdapter<T, F> {
    public SimpleRecAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public F onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        // viewType is passed on unchanged, so a subclass can still vary its holder.
        return newViewHolder(viewType, initViewDataBinding(LayoutInflater.from(viewGroup.getContext()), getLayoutId(),
                viewGroup, false));
    }

    public abstract int getLayoutId();

    public abstract Q initViewDataBinding(LayoutInflater inflate, int layoutId, ViewGroup viewGroup,
                                          Boolean attachToRoot);

    public abstract F newViewHolder(int viewType, Q mBinding);
}
