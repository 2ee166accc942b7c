/*
 * Toggles an image's selection when its thumbnail is tapped, then updates the shared selection
 * lists, the title and the whole grid.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ImageClickListener implements View.OnClickListener {

  final ImageGridAdapter adapter;
  private final int position;
  private final String path;

  ImageClickListener(ImageGridAdapter adapter, int position, String path)
  {
    this.adapter = adapter;
    this.position = position;
    this.path = path;
  }

  public void onClick(View v)
  {
    // Selecting a new image is refused at 15 selections, but an image that is already selected can
    // still be deselected.
    if (!this.adapter.activity.selectedPositions.contains(Integer.valueOf(this.position))
        && this.adapter.activity.selectedPaths.size() >= 15)
      return;
    if (!this.adapter.activity.selectedPositions.contains(Integer.valueOf(this.position)))
    {
      this.adapter.activity.selectedPaths.add(this.path);
      this.adapter.activity.selectedPositions.add(Integer.valueOf(this.position));
    }
    else
    {
      this.adapter.activity.selectedPaths.remove(this.path);
      // remove by value, not by index
      this.adapter.activity.selectedPositions.remove(Integer.valueOf(this.position));
    }
    this.adapter.activity.updateTitle();
    // Tapping the image does not touch the checkbox, so the grid is redrawn and getView resets
    // each checkbox from selectedPaths.
    this.adapter.activity.adapter.notifyDataSetChanged();
  }
}
