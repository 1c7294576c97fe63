/*
 * Serves an ExpandableListView. Groups come from parents, and each group's children come from the
 * children entry at the same index. Both lists are kept as passed. Group and child rows go through
 * row(), which reuses a recycled view only if it carries a holder tagged under that row's layout
 * id; otherwise it inflates a new row. convertParent or convertChild then fills the holder with
 * the item.
 */
package com.pritetra.lib_base.base_ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * ExpandableListView adapter over a list of groups and, per group, a list of children; each row
 * is inflated from its layout (or reused) and filled by convertParent / convertChild.
 */
public abstract class BaseExpandableAdapterForList<P, C> extends BaseExpandableListAdapter {

    private final Context context;
    private final List<P> parents;
    /**
     * children.get(i) belongs to parents.get(i); a missing or null entry gives that group zero
     * children.
     */
    private final List<List<C>> children;
    private final int childLayoutId;
    private final int parentLayoutId;

    public BaseExpandableAdapterForList(Context context, List<P> parents, List<List<C>> children, int childLayoutId, int parentLayoutId) {
        this.context = context;
        this.parents = parents;
        this.children = children;
        this.childLayoutId = childLayoutId;
        this.parentLayoutId = parentLayoutId;
    }

    public abstract void convertParent(BaseViewHolder holder, P parent, int groupPosition, boolean isExpanded);

    public abstract void convertChild(BaseViewHolder holder, C child, int groupPosition, int childPosition);

    @Override
    public int getGroupCount() {
        return parents == null ? 0 : parents.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: with 3 parents and 2 child lists, group 2 reports 0 children instead of calling
        // get(2) out of bounds.
        if (children == null || groupPosition >= children.size() || children.get(groupPosition) == null) return 0;
        return children.get(groupPosition).size();
    }

    @Override
    public P getGroup(int groupPosition) {
        // Unguarded: this relies on positions staying within the counts reported above.
        return parents.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat across groups (child 0 of every group is
        // 0), which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = row(convertView, parentLayoutId, parent);
        // The holder is read under the same layout-id key that row() stored it with.
        convertParent((BaseViewHolder) view.getTag(parentLayoutId), getGroup(groupPosition), groupPosition, isExpanded);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = row(convertView, childLayoutId, parent);
        convertChild((BaseViewHolder) view.getTag(childLayoutId), getChild(groupPosition, childPosition), groupPosition, childPosition);
        return view;
    }

    /** Reuses convertView when it was made from layoutId, else inflates a new row with its holder. */
    private View row(View convertView, int layoutId, ViewGroup parent) {
        // The tag is keyed by layout id, so a recycled group row lacks the child-layout key and is
        // never reused as a child row, or the other way round.
        if (convertView != null && convertView.getTag(layoutId) instanceof BaseViewHolder) {
            return convertView;
        }
        // Inflating against parent without attaching gives the row the parent's layout params; the
        // list view attaches the returned row itself.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // setTag(int, Object) requires a resource id as key, which a layout id is.
        view.setTag(layoutId, newHolder(view));
        return view;
    }

    /** BaseViewHolder's constructor is not public, so it is called through reflection. */
    private static BaseViewHolder newHolder(View view) {
        try {
            Constructor<BaseViewHolder> ctor = BaseViewHolder.class.getDeclaredConstructor(View.class);
            ctor.setAccessible(true);
            return ctor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
