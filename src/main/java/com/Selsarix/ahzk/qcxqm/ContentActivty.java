/*
 * Shows one of four XML assets from the assets folder as a paged reader driven by directional
 * keys. onCreate picks the asset from the intent's "type" extra and reads the first page's title,
 * body and four side titles through read(). It then builds the whole view tree in code with
 * layout(), sizing everything from a 1920-pixel-wide design. Every read() call re-parses the asset
 * and also updates xmlLength, which the page count and all paging arithmetic divide by. While the
 * title has focus, the down and up keys move currIdx and reload every text view. The return button
 * and the back key both go back to HomeActivity carrying returntype.
 */
package com.Selsarix.ahzk.qcxqm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import dalvik.system.VMRuntime;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 分页展示XML资源内容的活动
 */
public class ContentActivty extends Activity implements OnClickListener,
		OnFocusChangeListener {

	/**
	 * View ids that link the three focusable views into a focus chain: title right to content,
	 * content right to the return button, and the return button up or left back to content.
	 */
	public static final int FOCUS_ID = 101;
	public static final int CONTENT_ID = 102;
	public static final int RETURN_ID = 103;

	/**
	 * Design size; layout() replaces both with the real display size before any view is sized, so
	 * these defaults only matter for w() or textSize() calls made before layout().
	 */
	public int width = 1920;
	public int height = 1080;
	/**
	 * Shared result of textSize(); it keeps its last value when the width is not one of the three
	 * listed, so it starts at 40 and afterwards holds whatever the previous call set.
	 */
	int textsize = 40;

	/**
	 * Passed to VMRuntime as a minimum heap size in bytes at the end of onCreate.
	 */
	private static final int CWJ_HEAP_SIZE = 6291456;

	/**
	 * Text of the page on display; onCreate fills these from the tags lable0 to lable4 and
	 * content0, and each paging key reloads them.
	 */
	String lable0;// 当前标题
	String lable1;// 左侧列表第一个标题
	String lable2;// 左侧列表第二个标题
	String lable3;// 左侧列表第三个标题
	String lable4;// 左侧列表第四个标题
	String content;// 当前内容
	/**
	 * One of the HomeActivity type ids; it picks the asset file when paging and is sent back in
	 * the "returntype" extra.
	 */
	int returntype;// 返回UI类型

	/**
	 * focusText is the focusable current title that drives paging, lableText repeats that title on
	 * the right, and currText and totalText form the footer's page counter.
	 */
	TextView focusText, lableText, currText, totalText;

	TextView leftLableText1;
	TextView leftLableText2;
	TextView leftLableText3;
	TextView leftLableText4;

	TextView contentText;

	ScrollView scrollView;
	ImageView returnButton;

	/**
	 * Grows on each down press and shrinks on each up press; the page shown is currIdx modulo the
	 * page count, so values past the count wrap around.
	 */
	int currIdx = 0;
	/**
	 * Number of child nodes of the asset's root element, overwritten by every read() call;
	 * everywhere in this class the page count is (xmlLength - 1) / 4.
	 */
	int xmlLength;

	ImageView alertImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获得启动该activty的intent
		Intent intent = this.getIntent();
		// A missing extra falls back to the common-sense asset, and any value that matches none of
		// the named cases also lands in default.
		int type = intent.getIntExtra("type", HomeActivity.COMMONSENSE_ID);
		switch (type) {
		case HomeActivity.PRIVACYPOLICY_ID:// 隐私政策
			// Unlike the paging code in onKeyDown, these first-screen tags are fixed and not
			// reduced modulo the page count.
			lable0 = read("privacypolicy.xml", "lable0");
			content = read("privacypolicy.xml", "content0");
			lable1 = read("privacypolicy.xml", "lable1");
			lable2 = read("privacypolicy.xml", "lable2");
			lable3 = read("privacypolicy.xml", "lable3");
			lable4 = read("privacypolicy.xml", "lable4");
			returntype = HomeActivity.PRIVACYPOLICY_ID;
			break;
		case HomeActivity.TIPS_ID:// 贴士
			lable0 = read("tips.xml", "lable0");
			content = read("tips.xml", "content0");
			lable1 = read("tips.xml", "lable1");
			lable2 = read("tips.xml", "lable2");
			lable3 = read("tips.xml", "lable3");
			lable4 = read("tips.xml", "lable4");
			returntype = HomeActivity.TIPS_ID;
			break;
		case HomeActivity.KNOWLEDGE_ID:// 知识
			lable0 = read("knowledge.xml", "lable0");
			content = read("knowledge.xml", "content0");
			lable1 = read("knowledge.xml", "lable1");
			lable2 = read("knowledge.xml", "lable2");
			lable3 = read("knowledge.xml", "lable3");
			lable4 = read("knowledge.xml", "lable4");
			returntype = HomeActivity.KNOWLEDGE_ID;
			break;
		default:// 常识
			lable0 = read("commonsense.xml", "lable0");
			content = read("commonsense.xml", "content0");
			lable1 = read("commonsense.xml", "lable1");
			lable2 = read("commonsense.xml", "lable2");
			lable3 = read("commonsense.xml", "lable3");
			lable4 = read("commonsense.xml", "lable4");
			returntype = HomeActivity.COMMONSENSE_ID;
			break;
		}

		// layout() must run after the reads above, because it sets the label texts from the lable
		// fields and computes the total page count from the xmlLength left by the last read.
		LinearLayout mainLayout = layout();
		// Replaces the default background that layout() set with the one for this type.
		switch (type) {
		case HomeActivity.PRIVACYPOLICY_ID:// 隐私政策
			mainLayout.setBackgroundResource(R.drawable.cpcbg);
			break;
		case HomeActivity.TIPS_ID:// 贴士
			mainLayout.setBackgroundResource(R.drawable.ctsbg);
			break;
		case HomeActivity.KNOWLEDGE_ID:// 知识
			mainLayout.setBackgroundResource(R.drawable.cknbg);
			break;
		default:// 常识
			mainLayout.setBackgroundResource(R.drawable.ccsbg);
			break;
		}
		setContentView(mainLayout);
		// 添加到StartActivity管理的活动列表
		StartActivity.allActivity.add(this);

		// 设置虚拟机的堆内存
		VMRuntime.getRuntime().setMinimumHeapSize(CWJ_HEAP_SIZE);
		System.gc();
	}


	/**
	 * Scales a length from the 1920-pixel design width to the real width, rounding down by integer
	 * division; at width 1280, w(200) = 1280 * 200 / 1920 = 133. Only width is used, so vertical
	 * sizes scale by the same factor.
	 */
	public int w(int x) {
		return (width * x) / 1920;
	}

	/**
	 * Builds the view tree in three stacked rows: a title row, a middle row with four side titles
	 * and the scrollable body, and a footer with the page counter and return button. It first
	 * reads the display size into width and height, which every later w() and textSize() call
	 * depends on.
	 */
	private LinearLayout layout() {

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;
		height = dm.heightPixels;

		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		mainLayout.setBackgroundResource(R.drawable.ccsbg);
		mainLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout fristLayout = new LinearLayout(this);
		fristLayout.setOrientation(LinearLayout.HORIZONTAL);
		fristLayout.setGravity(Gravity.LEFT);// 设置对齐方式
		// Row height goes through w() as well, so it follows the width ratio, not the real screen
		// height.
		fristLayout.setLayoutParams(new ViewGroup.LayoutParams(
				LayoutParams.MATCH_PARENT, w(200)));
		// 添加进主配板
		mainLayout.addView(fristLayout);
		{
			// 焦点文字
			focusText = new TextView(this);
			focusText.setBackgroundResource(R.drawable.ifocus);
			LinearLayout.LayoutParams focusTextparame = new LinearLayout.LayoutParams(
					w(560), w(136));
			focusText.setGravity(Gravity.CENTER);
			focusText.setText(lable0);
			focusText.setFocusable(true);
			// The title starts focused, so the down and up paging keys work as soon as the screen
			// opens.
			focusText.requestFocus();
			focusText.setId(FOCUS_ID);
			focusText.setTextColor(Color.RED);
			// Text size is scaled twice: textSize picks a size for the known widths and w() then
			// scales it by the width ratio, e.g. at width 1366, textSize(2) = 52 and w(52) = 1366
			// * 52 / 1920 = 36, applied in sp by setTextSize(float).
			focusText.setTextSize(w(textSize(2)));
			// Down from the title points back at the title itself, so focus stays put; onKeyDown
			// also returns true for the down key while the title is focused, turning the page
			// instead.
			focusText.setNextFocusDownId(FOCUS_ID);
			focusText.setNextFocusRightId(CONTENT_ID);
			focusText.setOnFocusChangeListener(this);
			focusTextparame.setMargins(w(400), w(65), w(40), 0);
			// 添加进fristLayout
			fristLayout.addView(focusText, focusTextparame);

			// 右边标题
			lableText = new TextView(this);
			LinearLayout.LayoutParams lableTextparame = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			lableTextparame.setMargins(w(260), w(90), w(40), 0);
			lableText.setTextColor(Color.BLACK);
			lableText.setGravity(Gravity.LEFT);// 设置对齐方式
			// lableText shows the same title as focusText and turns red when the body has focus.
			lableText.setText(lable0);
			lableText.setTextSize(w(textSize(2)));

			// 添加进fristLayout
			fristLayout.addView(lableText, lableTextparame);
		}

		LinearLayout secondLayout = new LinearLayout(this);
		secondLayout.setOrientation(LinearLayout.HORIZONTAL);
		secondLayout.setGravity(Gravity.LEFT);// 设置对齐方式
		secondLayout.setLayoutParams(new ViewGroup.LayoutParams(
				LayoutParams.MATCH_PARENT, w(750)));
		// 添加进主配板
		mainLayout.addView(secondLayout);
		{
			// 左边的标题列表
			LinearLayout secondLayout1 = new LinearLayout(this);
			secondLayout1.setOrientation(LinearLayout.VERTICAL);
			secondLayout1.setGravity(Gravity.LEFT);// 设置对齐方式
			secondLayout1.setLayoutParams(new ViewGroup.LayoutParams(w(800),
					w(750)));
			// 添加进secondLayout
			secondLayout.addView(secondLayout1);
			{
				leftLableText1 = new TextView(this);
				LinearLayout.LayoutParams leftLableText1parame = new LinearLayout.LayoutParams(
						w(499), w(122));
				// The four side titles share one size but differ in left margin (280, 180, 60, 180
				// design pixels), which staggers the column.
				leftLableText1parame.setMargins(w(280), w(100), 0, 0);
				leftLableText1.setBackgroundResource(R.drawable.idefult);
				leftLableText1.setTextColor(Color.BLACK);
				leftLableText1.setGravity(Gravity.CENTER);// 文字居中
				leftLableText1.setText(lable1);
				leftLableText1.setTextSize(w(textSize(1)));
				secondLayout1.addView(leftLableText1, leftLableText1parame);
				// 第二个
				leftLableText2 = new TextView(this);
				LinearLayout.LayoutParams lableText2parame = new LinearLayout.LayoutParams(
						w(499), w(122));
				lableText2parame.setMargins(w(180), w(40), 0, 0);
				leftLableText2.setBackgroundResource(R.drawable.idefult);
				leftLableText2.setTextColor(Color.BLACK);
				leftLableText2.setGravity(Gravity.CENTER);// 文字居中
				leftLableText2.setText(lable2);
				leftLableText2.setTextSize(w(textSize(1)));
				secondLayout1.addView(leftLableText2, lableText2parame);
				// 第三个
				leftLableText3 = new TextView(this);
				LinearLayout.LayoutParams lableText3parame = new LinearLayout.LayoutParams(
						w(499), w(122));
				lableText3parame.setMargins(w(60), w(40), 0, 0);
				leftLableText3.setBackgroundResource(R.drawable.idefult);
				leftLableText3.setTextColor(Color.BLACK);
				leftLableText3.setGravity(Gravity.CENTER);// 文字居中
				leftLableText3.setText(lable3);
				leftLableText3.setTextSize(w(textSize(1)));
				secondLayout1.addView(leftLableText3, lableText3parame);
				// 第四个
				leftLableText4 = new TextView(this);
				LinearLayout.LayoutParams lableText4parame = new LinearLayout.LayoutParams(
						w(499), w(122));
				lableText4parame.setMargins(w(180), w(40), 0, 0);
				leftLableText4.setBackgroundResource(R.drawable.idefult);
				leftLableText4.setTextColor(Color.BLACK);
				leftLableText4.setGravity(Gravity.CENTER);// 文字居中
				leftLableText4.setText(lable4);
				leftLableText4.setTextSize(w(textSize(1)));
				secondLayout1.addView(leftLableText4, lableText4parame);
			}

			// 右边内容
			LinearLayout secondLayout2 = new LinearLayout(this);
			LayoutParams secondLayoutParams2 = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			secondLayoutParams2.setMargins(w(40), w(10), 0, 0);
			secondLayout2.setOrientation(LinearLayout.HORIZONTAL);
			secondLayout2.setGravity(Gravity.LEFT);// 设置对齐方式
			secondLayout2.setLayoutParams(new ViewGroup.LayoutParams(w(1040),
					w(750)));
			// 添加进secondLayout
			secondLayout.addView(secondLayout2, secondLayoutParams2);

			// contentText sits inside this ScrollView so a long body can scroll; paging scrolls it
			// back to the top.
			scrollView = new ScrollView(this);
			scrollView.setEnabled(true);
			scrollView.setBackgroundColor(Color.TRANSPARENT);
			scrollView.setPadding(w(20), w(10), w(20), w(20));
			LinearLayout.LayoutParams scrollViewParames = new LinearLayout.LayoutParams(
					w(1020), w(730));
			scrollViewParames.setMargins(0, 0, 0, 0);

			// 把scrollView添加到secondLayout2
			secondLayout2.addView(scrollView, scrollViewParames);

			contentText = new TextView(this);
			contentText.setTextColor(Color.BLACK);
			contentText.setId(CONTENT_ID);
			contentText.setGravity(Gravity.TOP);
			contentText.setText(content);
			// Focusable so the body can hold focus between the title and the return button; its
			// focus change repaints the highlights.
			contentText.setFocusable(true);
			contentText.setTextSize(w(textSize(3)));
			contentText.setNextFocusRightId(RETURN_ID);
			contentText.setNextFocusLeftId(FOCUS_ID);
			contentText.setPadding(w(0), w(0), w(0), w(20));
			contentText.setOnFocusChangeListener(this);
			LinearLayout.LayoutParams contentTextParames = new LinearLayout.LayoutParams(
					w(980), w(700));
			contentTextParames.setMargins(w(30), 0, 0, w(20));

			// 把contentText添加到scrollView
			scrollView.addView(contentText, contentTextParames);

		}

		LinearLayout thridLayout = new LinearLayout(this);
		thridLayout.setOrientation(LinearLayout.HORIZONTAL);
		thridLayout.setGravity(Gravity.LEFT);// 设置对齐方式
		thridLayout.setLayoutParams(new ViewGroup.LayoutParams(
				LayoutParams.MATCH_PARENT, w(200)));
		// 添加进主配板
		mainLayout.addView(thridLayout);
		{

			// 页数
			LinearLayout thridLayout1 = new LinearLayout(this);
			LayoutParams thridLayoutParams1 = new LayoutParams(w(335), w(119));
			thridLayoutParams1.setMargins(w(260), 0, 0, 0);
			thridLayout1.setOrientation(LinearLayout.HORIZONTAL);
			thridLayout1.setGravity(Gravity.CENTER);// 设置对齐方式
			thridLayout1.setLayoutParams(new ViewGroup.LayoutParams(w(335),
					w(119)));
			thridLayout1.setBackgroundResource(R.drawable.ipage);
			thridLayout.addView(thridLayout1, thridLayoutParams1);
			{
				// 当前页
				currText = new TextView(this);
				LinearLayout.LayoutParams currTextparame = new LinearLayout.LayoutParams(
						w(40), LayoutParams.MATCH_PARENT);
				currText.setTextColor(Color.BLACK);
				currText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				// The counter starts at page 1 to match currIdx 0.
				currText.setText("1");
				currText.setTextSize(w(textSize(1)));
				currTextparame.setMargins(w(0), w(0), 0, 0);
				// 添加进thridLayout1
				thridLayout1.addView(currText, currTextparame);

				// 总页
				totalText = new TextView(this);
				LinearLayout.LayoutParams totalTextTextparame = new LinearLayout.LayoutParams(
						w(60), LayoutParams.MATCH_PARENT);
				totalText.setTextColor(Color.BLACK);
				totalText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				totalText.setTextSize(w(textSize(1)));
				// Total from the xmlLength left by the last read in onCreate; DOM child lists
				// include whitespace text nodes as well as elements, so e.g. a root with six
				// elements split by whitespace has 13 children and (13 - 1) / 4 = 3 pages.
				totalText.setText("/" + (xmlLength - 1) / 4);
				totalTextTextparame.setMargins(0, w(0), 0, 0);
				// 添加进thridLayout1
				thridLayout1.addView(totalText, totalTextTextparame);
			}

			// return按钮
			LinearLayout thridLayout2 = new LinearLayout(this);
			LayoutParams thridLayoutParams2 = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			thridLayoutParams2.setMargins(w(200), 0, 0, 0);
			thridLayout2.setOrientation(LinearLayout.HORIZONTAL);
			thridLayout2.setGravity(Gravity.LEFT);// 设置对齐方式
			thridLayout2.setLayoutParams(new ViewGroup.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			thridLayout.addView(thridLayout2, thridLayoutParams2);

			// 返回按钮
			returnButton = new ImageView(this);
			returnButton.setImageResource(R.drawable.icreturn);
			LinearLayout.LayoutParams returnButtonlp = new LinearLayout.LayoutParams(
					w(335), w(119));
			returnButtonlp.setMargins(w(700), 0, 0, 0);
			returnButton.setId(RETURN_ID);
			returnButton.setFocusable(true);
			// Up and left from the return button both go back to the body.
			returnButton.setNextFocusUpId(CONTENT_ID);
			returnButton.setNextFocusLeftId(CONTENT_ID);
			returnButton.setOnClickListener(this);
			returnButton.setOnFocusChangeListener(this);
			// 添加进thridLayout2
			thridLayout2.addView(returnButton, returnButtonlp);
		}

		return mainLayout;
	}

	// 读取XML文件中对应字段的值
	private String read(String xml, String tag) {
		String content = null;
		try {
			// 声明解析xml的工具
			DocumentBuilderFactory dFactory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = dFactory.newDocumentBuilder();
			InputStream in = getResources().getAssets().open(xml);
			Document doc;
			try {
				doc = builder.parse(in);
			} finally {
				// Closes the stream even if parsing throws; the outer catch still handles the
				// exception.
				in.close();
			}
			Element root = doc.getDocumentElement();
			NodeList children = root.getChildNodes(); // 获取根节点的节点list

			// Set before the tag lookup, so a successful parse updates xmlLength even when the tag
			// is missing.
			xmlLength = children.getLength();

			// 根据节点名称取得对应节点的值
			NodeList nodes = doc.getElementsByTagName(tag);

			Log.d("xmlLength", String.valueOf(xmlLength));

			// Takes the element's first node; if that is an element rather than text, getNodeValue
			// gives null and trim() throws into the catch below.
			Node textNode = nodes.item(0).getFirstChild();
			content = textNode.getNodeValue().trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	@Override
	public void onClick(View v) {
		// Only the return button registers this activity as its click listener.
		if (returnButton == v) {
			returnButton.setImageResource(R.drawable.icreturnoc);// 设置点击之后的图标
			Intent intent = new Intent();
			intent.putExtra("returntype", returntype);
			Log.d("returntype", String.valueOf(returntype));
			intent.setClass(this, HomeActivity.class);
			// With CLEAR_TOP and SINGLE_TOP, an existing HomeActivity in the task has the
			// activities above it removed and receives this intent through onNewIntent instead of
			// being recreated.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			this.startActivity(intent);
			// finish() closes this screen so it does not stay on the back stack.
			finish();
		}
	}

	// 当焦点发生变化的时候，响应
	public void onFocusChange(View v, boolean hasFocus) {
		// The same branch runs whether v gains or loses focus; each branch sets the title, the
		// right-hand title, the body background and the return icon together.
		if (focusText == v) {
			focusText.setTextColor(Color.RED);// 红色
			lableText.setTextColor(Color.BLACK);

			// Resource id 0 clears the body's background drawable.
			scrollView.setBackgroundResource(0);
			returnButton.setImageResource(R.drawable.icreturn);
		} else if (returnButton == v) {
			// Once focus leaves the title, it switches from red to the focus_text color.
			focusText.setTextColor(this.getResources().getColor(
					R.color.focus_text));
			lableText.setTextColor(Color.BLACK);
			scrollView.setBackgroundColor(Color.TRANSPARENT);
			returnButton.setImageResource(R.drawable.icreturnof);// 设置获得焦点时的图标
		} else if (contentText == v) {
			focusText.setTextColor(this.getResources().getColor(
					R.color.focus_text));
			lableText.setTextColor(Color.RED);// 红色
			scrollView.setBackgroundResource(R.drawable.icontent);
			returnButton.setImageResource(R.drawable.icreturn);
		}
	}

	/**
	 * Returns a base text size for role 1 (side titles and counter), 2 (titles) or any other value
	 * (body), chosen for widths 1920, 1366 and 1280, e.g. width 1366 with role 1 gives 45. For any
	 * other width it returns textsize unchanged, which is whatever the last call set.
	 */
	public int textSize(int id) {
		switch (id) {
		case 1:
			if (width == 1920) {
				textsize = 50;
			} else if (width == 1366) {
				textsize = 45;
			} else if (width == 1280) {
				textsize = 40;
			}
			break;
		case 2:
			if (width == 1920) {
				textsize = 60;
			} else if (width == 1366) {
				textsize = 52;
			} else if (width == 1280) {
				textsize = 45;
			}
			break;
		default:
			if (width == 1920) {
				textsize = 40;
			} else if (width == 1366) {
				textsize = 38;
			} else if (width == 1280) {
				textsize = 36;
			}
			break;
		}
		return textsize;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Paging is active only while the title holds focus; elsewhere the down key falls through
		// to the default handling at the end.
		if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
				&& focusText == this.getCurrentFocus()) {

			// Moving forward wraps: with 3 pages and currIdx going from 2 to 3, the page shown is
			// 3 % 3 = 0, so the tags become lable0 and content0 and the counter reads 1 again.
			currIdx++;
			// Resets the scroll before swapping in new text; the same contentText view is re-added
			// to the emptied ScrollView.
			scrollView.scrollTo(0, 0);// 回到文本顶部位置
			scrollView.removeAllViews();
			scrollView.addView(contentText);

			// One-based page number for the footer.
			int curr = (currIdx) % ((xmlLength - 1) / 4) + 1;

			switch (returntype) {
			case HomeActivity.PRIVACYPOLICY_ID:
				// Page k loads lable k and content k, and the side column shows the next four
				// titles with wraparound: with 3 pages at currIdx 1 they are lable2, lable0,
				// lable1 and lable2.
				lable0 = read("privacypolicy.xml", "lable"
						+ (currIdx) % ((xmlLength - 1) / 4));
				content = read("privacypolicy.xml", "content"
						+ (currIdx) % ((xmlLength - 1) / 4));
				lable1 = read("privacypolicy.xml", "lable"
						+ (currIdx + 1) % ((xmlLength - 1) / 4));
				lable2 = read("privacypolicy.xml", "lable"
						+ (currIdx + 2) % ((xmlLength - 1) / 4));
				lable3 = read("privacypolicy.xml", "lable"
						+ (currIdx + 3) % ((xmlLength - 1) / 4));
				lable4 = read("privacypolicy.xml", "lable"
						+ (currIdx + 4) % ((xmlLength - 1) / 4));
				focusText.setText(lable0);
				lableText.setText(lable0);
				contentText.setText(content);
				leftLableText1.setText(lable1);
				leftLableText2.setText(lable2);
				leftLableText3.setText(lable3);
				leftLableText4.setText(lable4);

				currText.setText(String.valueOf(curr));
				break;
			case HomeActivity.TIPS_ID:
				lable0 = read("tips.xml", "lable" + (currIdx)
						% ((xmlLength - 1) / 4));
				content = read("tips.xml", "content" + (currIdx)
						% ((xmlLength - 1) / 4));
				lable1 = read("tips.xml", "lable" + (currIdx + 1)
						% ((xmlLength - 1) / 4));
				lable2 = read("tips.xml", "lable" + (currIdx + 2)
						% ((xmlLength - 1) / 4));
				lable3 = read("tips.xml", "lable" + (currIdx + 3)
						% ((xmlLength - 1) / 4));
				lable4 = read("tips.xml", "lable" + (currIdx + 4)
						% ((xmlLength - 1) / 4));
				focusText.setText(lable0);
				lableText.setText(lable0);
				contentText.setText(content);
				leftLableText1.setText(lable1);
				leftLableText2.setText(lable2);
				leftLableText3.setText(lable3);
				leftLableText4.setText(lable4);

				currText.setText(String.valueOf(curr));
				break;
			case HomeActivity.KNOWLEDGE_ID:
				lable0 = read("knowledge.xml", "lable" + (currIdx)
						% ((xmlLength - 1) / 4));
				content = read("knowledge.xml", "content" + (currIdx)
						% ((xmlLength - 1) / 4));
				lable1 = read("knowledge.xml", "lable" + (currIdx + 1)
						% ((xmlLength - 1) / 4));
				lable2 = read("knowledge.xml", "lable" + (currIdx + 2)
						% ((xmlLength - 1) / 4));
				lable3 = read("knowledge.xml", "lable" + (currIdx + 3)
						% ((xmlLength - 1) / 4));
				lable4 = read("knowledge.xml", "lable" + (currIdx + 4)
						% ((xmlLength - 1) / 4));
				focusText.setText(lable0);
				lableText.setText(lable0);
				contentText.setText(content);
				leftLableText1.setText(lable1);
				leftLableText2.setText(lable2);
				leftLableText3.setText(lable3);
				leftLableText4.setText(lable4);

				currText.setText(String.valueOf(curr));
				break;
			default:
				lable0 = read("commonsense.xml", "lable" + (currIdx)
						% ((xmlLength - 1) / 4));
				content = read("commonsense.xml", "content" + (currIdx)
						% ((xmlLength - 1) / 4));
				lable1 = read("commonsense.xml", "lable" + (currIdx + 1)
						% ((xmlLength - 1) / 4));
				lable2 = read("commonsense.xml", "lable" + (currIdx + 2)
						% ((xmlLength - 1) / 4));
				lable3 = read("commonsense.xml", "lable" + (currIdx + 3)
						% ((xmlLength - 1) / 4));
				lable4 = read("commonsense.xml", "lable" + (currIdx + 4)
						% ((xmlLength - 1) / 4));
				focusText.setText(lable0);
				lableText.setText(lable0);
				contentText.setText(content);
				leftLableText1.setText(lable1);
				leftLableText2.setText(lable2);
				leftLableText3.setText(lable3);
				leftLableText4.setText(lable4);

				currText.setText(String.valueOf(curr));
				break;
			}
			return true;
		}

		// 按返回键的情况
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra("returntype", returntype);
			intent.setClass(this, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			this.startActivity(intent);
			finish();
		}

		if (keyCode == KeyEvent.KEYCODE_DPAD_UP
				&& focusText == this.getCurrentFocus()) {

			// Going back from the first page jumps to the page count so the decrement lands on the
			// last page: with 3 pages, currIdx 0 becomes 3 and then 2, showing lable2 and counter
			// 3.
			if (currIdx == 0) {
				currIdx = (xmlLength - 1) / 4;
			}

			currIdx--;
			scrollView.scrollTo(0, 0);// 回到文本顶部位置
			scrollView.removeAllViews();
			scrollView.addView(contentText);

			int curr = (currIdx) % ((xmlLength - 1) / 4) + 1;

			// Here default is listed first, but Java still matches the three named cases before
			// default, so dispatch is the same as in the down branch.
			switch (returntype) {
			default:
				lable0 = read("commonsense.xml", "lable" + (currIdx)
						% ((xmlLength - 1) / 4));
				content = read("commonsense.xml", "content" + (currIdx)
						% ((xmlLength - 1) / 4));
				lable1 = read("commonsense.xml", "lable" + (currIdx + 1)
						% ((xmlLength - 1) / 4));
				lable2 = read("commonsense.xml", "lable" + (currIdx + 2)
						% ((xmlLength - 1) / 4));
				lable3 = read("commonsense.xml", "lable" + (currIdx + 3)
						% ((xmlLength - 1) / 4));
				lable4 = read("commonsense.xml", "lable" + (currIdx + 4)
						% ((xmlLength - 1) / 4));
				focusText.setText(lable0);
				lableText.setText(lable0);
				contentText.setText(content);
				leftLableText1.setText(lable1);
				leftLableText2.setText(lable2);
				leftLableText3.setText(lable3);
				leftLableText4.setText(lable4);

				currText.setText(String.valueOf(curr));
				break;
			case HomeActivity.PRIVACYPOLICY_ID:
				lable0 = read("privacypolicy.xml", "lable" + (currIdx)
						% ((xmlLength - 1) / 4));
				content = read("privacypolicy.xml", "content" + (currIdx)
						% ((xmlLength - 1) / 4));
				lable1 = read("privacypolicy.xml", "lable" + (currIdx + 1)
						% ((xmlLength - 1) / 4));
				lable2 = read("privacypolicy.xml", "lable" + (currIdx + 2)
						% ((xmlLength - 1) / 4));
				lable3 = read("privacypolicy.xml", "lable" + (currIdx + 3)
						% ((xmlLength - 1) / 4));
				lable4 = read("privacypolicy.xml", "lable" + (currIdx + 4)
						% ((xmlLength - 1) / 4));
				focusText.setText(lable0);
				lableText.setText(lable0);
				contentText.setText(content);
				leftLableText1.setText(lable1);
				leftLableText2.setText(lable2);
				leftLableText3.setText(lable3);
				leftLableText4.setText(lable4);

				currText.setText(String.valueOf(curr));
				break;
			case HomeActivity.TIPS_ID:
				lable0 = read("tips.xml", "lable" + (currIdx)
						% ((xmlLength - 1) / 4));
				content = read("tips.xml", "content" + (currIdx)
						% ((xmlLength - 1) / 4));
				lable1 = read("tips.xml", "lable" + (currIdx + 1)
						% ((xmlLength - 1) / 4));
				lable2 = read("tips.xml", "lable" + (currIdx + 2)
						% ((xmlLength - 1) / 4));
				lable3 = read("tips.xml", "lable" + (currIdx + 3)
						% ((xmlLength - 1) / 4));
				lable4 = read("tips.xml", "lable" + (currIdx + 4)
						% ((xmlLength - 1) / 4));
				focusText.setText(lable0);
				lableText.setText(lable0);
				contentText.setText(content);
				leftLableText1.setText(lable1);
				leftLableText2.setText(lable2);
				leftLableText3.setText(lable3);
				leftLableText4.setText(lable4);

				currText.setText(String.valueOf(curr));
				break;
			case HomeActivity.KNOWLEDGE_ID:
				lable0 = read("knowledge.xml", "lable" + (currIdx)
						% ((xmlLength - 1) / 4));
				content = read("knowledge.xml", "content" + (currIdx)
						% ((xmlLength - 1) / 4));
				lable1 = read("knowledge.xml", "lable" + (currIdx + 1)
						% ((xmlLength - 1) / 4));
				lable2 = read("knowledge.xml", "lable" + (currIdx + 2)
						% ((xmlLength - 1) / 4));
				lable3 = read("knowledge.xml", "lable" + (currIdx + 3)
						% ((xmlLength - 1) / 4));
				lable4 = read("knowledge.xml", "lable" + (currIdx + 4)
						% ((xmlLength - 1) / 4));
				focusText.setText(lable0);
				lableText.setText(lable0);
				contentText.setText(content);
				leftLableText1.setText(lable1);
				leftLableText2.setText(lable2);
				leftLableText3.setText(lable3);
				leftLableText4.setText(lable4);

				currText.setText(String.valueOf(curr));
				break;
			}
			return true;
		}

		// Any other key, and the arrow keys while focus is not on the title, get the Activity's
		// default handling.
		return super.onKeyDown(keyCode, event);
	}

}
