/*
 * Adapts a SparseArray of GroupItem to an ExpandableListView. Each group row is a checkable title
 * that shows whether the group is expanded, and each child row is one string from that group's
 * children list. The adapter keeps the caller's array, so changes to it appear after
 * notifyDataSetChanged.
 */
package app.database;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.wordpress.fenlebex.agathiyarvaithiyam.R;

public class GroupAdapter extends BaseExpandableListAdapter {

  /**
   * Keys must run from 0 to size-1, because positions from the list are used directly as keys; a
   * missing key makes get return null.
   */
  public final SparseArray<GroupItem> groups;
  public LayoutInflater inflater;

  public GroupAdapter(Activity act, SparseArray<GroupItem> groups) {
    this.groups = groups;
    inflater = act.getLayoutInflater();
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    return groups.get(groupPosition).children.get(childPosition);
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // Ids are just positions, which matches hasStableIds returning false.
    return childPosition;
  }

  @Override
  public View getChildView(int groupPosition, final int childPosition,
      boolean isLastChild, View convertView, ViewGroup parent) {
    final String item = (String) getChild(groupPosition, childPosition);
    if (convertView == null) {
      // A view is inflated only when the list has none to recycle.
      convertView = inflater.inflate(R.layout.listgroup, null);
    }

    TextView textView1 = (TextView) convertView.findViewById(R.id.textView1);
    textView1.setText(item);
    return convertView;
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    return groups.get(groupPosition).children.size();
  }

  @Override
  public Object getGroup(int groupPosition) {
    return groups.get(groupPosition);
  }

  @Override
  public int getGroupCount() {
    return groups.size();
  }

  @Override
  public void onGroupCollapsed(int groupPosition) {
    super.onGroupCollapsed(groupPosition);
  }

  @Override
  public void onGroupExpanded(int groupPosition) {
    super.onGroupExpanded(groupPosition);
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded,
      View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.listgroup, null);
    }
    // The group row's root view is cast to CheckedTextView, and its checked state mirrors
    // isExpanded.
    GroupItem group = groups.get(groupPosition);
    ((CheckedTextView) convertView).setText(group.title);
    ((CheckedTextView) convertView).setChecked(isExpanded);
    return convertView;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Returning true lets child clicks reach the OnChildClickListener.
    return true;
  }

}
