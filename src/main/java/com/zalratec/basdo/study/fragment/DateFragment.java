/*
 * Shows today's date on one tab: the full date, the day of the month, a tip and a quote picked by
 * that day number, and the lunar date from the nlf calendar library. All of the work happens once
 * in initView. It writes into TextViews that DateFragment_ViewBinding fills by id.
 */
package com.zalratec.basdo.study.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.base.BaseFragment;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFragment extends BaseFragment {
	@BindView(R.id.topBar)
	QMUITopBarLayout topBar;
	@BindView(R.id.nongli)
	TextView nongli;
	@BindView(R.id.date)
	TextView date;
	@BindView(R.id.day)
	TextView day;
	@BindView(R.id.tip)
	TextView tip;
	@BindView(R.id.detail)
	TextView detail;
	/**
	 * Holds ten quotes picked by day of month modulo ten, so days 3, 13 and 23 all show the quote
	 * at index 3.
	 */
	private String details[] = {
			"倘若你想达成目标，便得在心中描绘出目标达成后的景象；那么，梦想必会成真。",
	"一个人追求的目标越高，他的才力就发展得越快，对社会就越有益。",
	"我不喜欢戴手表，因为时间是个沉甸甸的东西。",
	"没有一劳永逸的开始；也没有无法拯救的结束。人生中，你需要把握的是：该开始的，要义无反顾地开始；该结束的，就干净利落地结束。",
	"打开你的手机，收到我的祝福，忘掉所有烦恼，你会幸福每秒，对着镜子笑笑，从此开心到老，想想明天美好，相信自己最好。",
			"一花凋零荒芜不了整个春天，一次挫折也荒废不了整个人生。",
			"忘掉你的一次次失败，但是不要忘记你夺取的胜利。",
			"千万别迷恋网络游戏，有本事就玩好人生这场大游戏。",
			"积极人生看到的世界是一片阳光，消极人生看到的世界是一片黑暗；积极人生感受到的生活是无比快乐，消极人生心里感觉到的仅是一丝丝悲凉。",
			"没有压力的生活就会空虚；没有压力的青春就会枯萎；没有压力的生命就会黯淡。"};
			

	/**
	 * Picked the same way as details: day 10 gives 10 % 10 = 0, the first entry.
	 */
	private String tips[] = {"祭祀","嫁娶","出行","祈福","动土","纳采","移徙","破土","订盟","立券"};
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_tab4;
	}


	@Override
	protected void initView() {
		super.initView();
		topBar.setTitle("时光日历");
		
		Date day1=new Date();    
		SimpleDateFormat dateF=new SimpleDateFormat ("yyyy-MM-dd");
		date.setText(dateF.format(day1)); 
		
		// Formats day1 again, so date and day cannot disagree. The "dd" pattern pads, so the 7th
		// gives "07", which parses to 7.
		SimpleDateFormat dayF = new SimpleDateFormat("dd");
		String dayS = dayF.format(day1); 
		day.setText(dayS);
		
		// If parsing fails, the stack trace is printed and tip and detail keep whatever text the
		// layout gave them.
		try {
			int dayN = Integer.parseInt(dayS);
			tip.setText(tips[dayN%tips.length]);
			detail.setText(details[dayN%details.length]);
			
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH counts from zero, so March comes out as 2, and the +1 gives the 3 that
		// Solar.fromYmd takes.
		Lunar lunar = Solar.fromYmd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH)).getLunar();
		nongli.setText(lunar.toString());
	}
}
