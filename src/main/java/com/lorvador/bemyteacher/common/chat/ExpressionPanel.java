/*
 * Builds three pages of emoji grids inside a ViewPager and edits the chat input field when a cell
 * is tapped. setupPages first fills the static resourceIds table, then puts indices 0-23, 24-47
 * and 48-71 on the three grids. Each grid's listener calls insertEmoji, or deleteEmoji for the
 * page's last cell. insertEmoji writes a bracketed index such as "[5]" and overlays it with the
 * emoji image; deleteEmoji removes such a token, or one character, before the cursor.
 * FaceClickListener toggles the panel and rebuilds the page dots, which PageChangeListener then
 * keeps in step with the pager.
 */
package com.lorvador.bemyteacher.common.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.lorvador.bemyteacher.adapter.ViewPagerAdapter;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.view.CustomEditText;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages emoji expression panels for chat.
 */
public class ExpressionPanel {
    private Context context = null;
    private LayoutInflater inflater = null;
    private CustomEditText inputEdit = null;
    private ViewPager viewPager = null;
    private LinearLayout dotsLayout = null;
    private View morePanel = null;
    private ImageView voiceButton = null;
    private ImageView keyboardButton = null;
    private View inputPanel = null;
    private Button talkButton = null;

    private List<View> pages;

    private ImageView[] dots;
    private ViewPagerAdapter pagerAdapter;

    /**
     * Static, so all instances share it, and the page listeners read it directly; every setupPages
     * call refills it.
     */
    public static Integer[] resourceIds = new Integer[73];
    /**
     * Index of the page whose dot is shown as focused. initDots sets it and updatePageIndicator
     * moves it.
     */
    private int currentPage;

    /**
     * Row data for the three grids' SimpleAdapters, one map per cell holding the drawable id under
     * the key IMAGE. The lists are final and never cleared, so each setupPages call appends
     * another 24 cells to each.
     */
    private final List<Map<String, Object>> firstPageItems = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> secondPageItems = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> thirdPageItems = new ArrayList<Map<String, Object>>();

    /**
     * This is tracked separately from ChatController.chatMode, and only FaceClickListener
     * updates it.
     */
    private int mode = 0;

    private ChatDataDao dataDao = null;
    private InputMethodManager inputMethodManager = null;

    public ExpressionPanel(Context context, CustomEditText inputEdit,
                           ViewPager viewPager, LinearLayout dotsLayout, ImageView voiceButton,
                           ImageView keyboardButton, View inputPanel, Button talkButton, View morePanel,
                           InputMethodManager inputMethodManager, ChatDataDao dataDao) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.inputEdit = inputEdit;
        this.viewPager = viewPager;
        this.dotsLayout = dotsLayout;
        this.voiceButton = voiceButton;
        this.keyboardButton = keyboardButton;
        this.inputPanel = inputPanel;
        this.talkButton = talkButton;
        this.morePanel = morePanel;

        this.dataDao = dataDao;
        this.inputMethodManager = inputMethodManager;
    }

    public void setupPages() {
        loadResourceIds();
        pages = new ArrayList<View>();

        View firstPageView = inflater.inflate(R.layout.face1, null);
        View secondPageView = inflater.inflate(R.layout.face2, null);
        View thirdPageView = inflater.inflate(R.layout.face3, null);

        GridView firstPageGrid = (GridView) firstPageView
                .findViewById(R.id.expression_gridview1);
        GridView secondPageGrid = (GridView) secondPageView
                .findViewById(R.id.expression_gridview2);
        GridView thirdPageGrid = (GridView) thirdPageView
                .findViewById(R.id.expression_gridview3);

        // Splits indices 0-71 into three pages of 24. For example, i = 30 fails the first test,
        // passes 23 < 30 < 48 and lands at position 6 of the second page. The delete images sit at
        // 23, 47 and 71, so the delete cell is position 23 of every page, which the page listeners
        // rely on.
        for (int i = 0; i < 72; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            if (i < 24) {
                map.put("IMAGE", resourceIds[i]);
                firstPageItems.add(map);
            }
            if (i > 23 && i < 48) {
                map.put("IMAGE", resourceIds[i]);
                secondPageItems.add(map);
            }
            if (i > 47 && i < 72) {
                map.put("IMAGE", resourceIds[i]);
                thirdPageItems.add(map);
            }
        }

        // Each adapter binds a map's IMAGE value to the expressiondialog_image view inside the
        // expressiondialog_context cell layout.
        SimpleAdapter firstPageAdapter = new SimpleAdapter(context,
                firstPageItems, R.layout.expressiondialog_context,
                new String[]{"IMAGE"}, new int[]{R.id.expressiondialog_image});
        SimpleAdapter secondPageAdapter = new SimpleAdapter(context,
                secondPageItems, R.layout.expressiondialog_context,
                new String[]{"IMAGE"}, new int[]{R.id.expressiondialog_image});
        SimpleAdapter thirdPageAdapter = new SimpleAdapter(context,
                thirdPageItems, R.layout.expressiondialog_context,
                new String[]{"IMAGE"}, new int[]{R.id.expressiondialog_image});

        firstPageGrid.setAdapter(firstPageAdapter);
        secondPageGrid.setAdapter(secondPageAdapter);
        thirdPageGrid.setAdapter(thirdPageAdapter);

        firstPageGrid.setOnItemClickListener(new FirstPageItemListener(this));
        secondPageGrid.setOnItemClickListener(new SecondPageItemListener(this));
        thirdPageGrid.setOnItemClickListener(new ThirdPageItemListener(this));

        pages.add(firstPageView);
        pages.add(secondPageView);
        pages.add(thirdPageView);

        // The pager shows pages in list order, so item 0 is the first grid; initDots pairs dots
        // with pages in that same order.
        pagerAdapter = new ViewPagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Looks up each drawable by name. Indices 0-9 get a two-zero prefix (i = 7 gives "f007") and
     * indices 10-72 a one-zero prefix (i = 35 gives "f035"). Indices 23, 47 and 71 are then
     * overwritten with del_btn, whatever their name lookup found.
     */
    private void loadResourceIds() {
        for (int i = 0; i < 73; i++) {
            if (i < 10) {
                int imageId = context.getResources().getIdentifier(
                        "f00" + i, "drawable", context.getPackageName());
                resourceIds[i] = imageId;
            } else {
                int imageId = context.getResources().getIdentifier(
                        "f0" + i, "drawable", context.getPackageName());
                boolean isDelete = (i == 23 | i == 47 | i == 71 | i == 95 | i == 119);
                if (isDelete) {
                    resourceIds[i] = R.drawable.del_btn;
                } else {
                    resourceIds[i] = imageId;
                }
            }
        }
    }

    /**
     * Inserts "[pass]" at the selection start and covers exactly those characters with a 50x50
     * ImageSpan of imageId, so the field shows the picture while its text keeps the bracketed
     * code. For example, pass 53 at cursor 4 inserts "[53]" over 4-8 and spans those four
     * characters; SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed beside the token out of the span.
     */
    final void insertEmoji(int pass, int imageId) {
        int start = inputEdit.getSelectionStart();
        Spannable spannableEmojiString = inputEdit.getText().insert(start, "[" + pass + "]");

        Log.v("ActivityChat", "[" + pass + "]");

        Drawable emojiDrawable = context.getResources().getDrawable(imageId);
        emojiDrawable.setBounds(0, 0, 50, 50);
        ImageSpan span = new ImageSpan(emojiDrawable, pass + ".png", ImageSpan.ALIGN_BASELINE);

        spannableEmojiString.setSpan(span, start, start + ("[" + pass + "]").length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Removes a whole token when the text from the last "[" up to the cursor is a short bracketed
     * code that CommonUtils.isEmojiCode accepts; otherwise it removes one character. For example,
     * "hi[12]" with cursor 6 finds "[" at 2, and 6 - 2 = 4 < 5, so "12" is checked and, if
     * accepted, 2-6 is deleted. The < 5 limit allows at most two characters inside the brackets.
     * Nothing happens at cursor 0 or on an empty field.
     */
    final void deleteEmoji() {
        int start = inputEdit.getSelectionStart();
        if (start > 0) {
            String inputContent = inputEdit.getText().toString();
            if (!TextUtils.isEmpty(inputContent)) {
                inputContent = inputContent.substring(0, start);
                int lastIndexLeftBrack = inputContent.lastIndexOf("[");
                if (lastIndexLeftBrack != -1) {
                    CharSequence enJson = inputContent.subSequence(
                            lastIndexLeftBrack, start);
                    if (start - lastIndexLeftBrack < 5
                            && enJson.toString().startsWith("[")
                            && enJson.toString().endsWith("]")) {
                        enJson = enJson.subSequence(1, enJson.length() - 1);
                        boolean isEmoji = CommonUtils.isEmojiCode(enJson.toString());
                        if (isEmoji) {
                            inputEdit.getEditableText().delete(
                                    lastIndexLeftBrack, start);
                            return;
                        }
                    }
                }
                // inputContent was cut at the cursor, so length - 1 equals start - 1, and only the
                // character just before the cursor is deleted.
                inputEdit.getEditableText().delete(inputContent.length() - 1,
                        start);
            }
        }
    }

    /**
     * Each click resets the page dots to the pager's current page. A second click while in mode 4 returns to mode 3.
     */
    public class FaceClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // initDots runs before the mode switch on every click, opening or closing, and it
            // leaves dotsLayout visible.
            initDots();
            if (mode == 4) {
                // Whatever switchInputMode returns is kept in mode, so the next toggle compares
                // against that return value rather than against the mode requested.
                mode = dataDao.switchInputMode(
                        voiceButton, keyboardButton, inputPanel, talkButton,
                        viewPager, dotsLayout, morePanel, inputMethodManager,
                        inputEdit, 3);
            } else {
                mode = dataDao.switchInputMode(
                        voiceButton, keyboardButton, inputPanel, talkButton,
                        viewPager, dotsLayout, morePanel, inputMethodManager,
                        inputEdit, 4);
            }
        }
    }

    /**
     * Hides the pager, dots and more panel without changing either stored mode. The next face or
     * more click therefore still compares against the last stored mode.
     */
    public void hidePanel() {
        viewPager.setVisibility(View.GONE);
        dotsLayout.setVisibility(View.GONE);
        morePanel.setVisibility(View.GONE);
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Forwards the new page to updatePageIndicator, which needs dots built by an earlier
            // initDots.
            updatePageIndicator(arg0);
        }
    }

    /**
     * Takes the first pages.size() children of dotsLayout as the dot images, so that layout must
     * hold at least three ImageView children in page order. All dots are set unfocused, then the
     * pager's current item is marked focused; for example, a pager on item 1 focuses the second
     * dot.
     */
    private void initDots() {
        dotsLayout.setVisibility(View.VISIBLE);
        dots = new ImageView[pages.size()];

        for (int i = 0; i < pages.size(); i++) {
            dots[i] = (ImageView) dotsLayout.getChildAt(i);
            dots[i].setImageResource(R.drawable.appkefu_page_unfocused);
        }
        currentPage = viewPager.getCurrentItem();
        dots[currentPage].setImageResource(R.drawable.appkefu_page_focused);
    }

    /**
     * Moves the focused image from dot currentPage to dot arg. An out-of-range index, or the page
     * already current, changes nothing. For example, going from page 0 to 2 focuses dot 2,
     * unfocuses dot 0 and stores 2.
     */
    private void updatePageIndicator(int arg) {
        if (arg >= 0 && arg <= pages.size()
                - 1 && currentPage != arg) {
            dots[arg].setImageResource(R.drawable.appkefu_page_focused);
            dots[currentPage].setImageResource(R.drawable.appkefu_page_unfocused);
            currentPage = arg;
        }
    }
}
