/*
 * Holds one group's fixed title and a list of child names that callers fill after construction;
 * the list starts empty.
 */
package app.database;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the expandable list: a title and the names listed under it.
 */
public class GroupItem {

  public final String title;
  public final List<String> children = new ArrayList<String>();

  public GroupItem(String title) {
    this.title = title;
  }
}
