// Part of the PDF renderer stand-in (a renderer, not served here).
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
