/*
 * Grid entry for TeacherImageAdapter: an image url and whether it is selected.
 */
package com.brarerio.android.colleague.activity;

class ImageItem {
    String url;
    boolean selected;
    final ActivityJBCreateShareTeacher teacher;

    ImageItem(ActivityJBCreateShareTeacher teacher) {
        this.teacher = teacher;
    }
}
