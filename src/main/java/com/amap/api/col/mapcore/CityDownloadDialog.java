/*
 * Shows a dialog with pause or resume, cancel or delete, and close actions for one city's offline
 * map download. onCreate inflates and binds the views, so it has to run before updateState, which
 * relabels the buttons from a numeric state and stores that state and the city name. onClick reads
 * the stored pair to pause the manager, restart the download by city name, or remove the city.
 * Tapping anywhere on the content view outside the buttons dismisses the dialog.
 */
package com.amap.api.col.mapcore;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.renrolin.talbeto.R;

/**
 * 下载管理提示框
 * 
 * 
 * 
 */
public final class CityDownloadDialog extends BaseDialog2 implements View.OnClickListener
{
	public String cityName;
	public TextView closeButton;
	public View contentView;
	public TextView pauseButton;
	public TextView cancelButton;
	/**
	 * Last value passed to updateState; it stays 0 until then, so onClick treats a never-updated
	 * dialog like state 0.
	 */
	public int state;

	public OfflineMapManager offlineMapManager;
	public TextView titleView;

	public CityDownloadDialog(Context context, OfflineMapManager offlineMapManager)
	{
		super(context);
		this.offlineMapManager = offlineMapManager;
	}

	@Override
	public final void onCreate()
	{
		contentView = ResourceHelper.inflate(getContext(), R.array.country_code_list_zh);
		setContentView(contentView);
		// The buttons have their own listener (this), so this one handles taps on the rest of the
		// content view.
		contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v)
			{
				dismiss();
			}
		});

		titleView = (TextView)contentView.findViewById(com.talbeto.sdk.R.dimen.abc_action_bar_overflow_padding_end_material);

		pauseButton = (TextView)contentView.findViewById(com.talbeto.sdk.R.dimen.abc_action_bar_overflow_padding_start_material);
		pauseButton.setText("暂停下载");

		cancelButton = (TextView)contentView.findViewById(com.talbeto.sdk.R.dimen.abc_action_bar_stacked_max_height);
		closeButton = (TextView)contentView.findViewById(com.talbeto.sdk.R.dimen.abc_action_bar_stacked_tab_max_width);

		pauseButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}

	/**
	 * States not listed only change the title, leaving the labels from an earlier call; for
	 * example 102 shows a visible "继续下载" pause button and keeps whatever cancel label was set
	 * before.
	 */
	public final void updateState(int state, String cityName)
	{
		titleView.setText(cityName);
		switch (state)
		{
			default:
				break;

			case 4:
				cancelButton.setText("删除");
				pauseButton.setVisibility(View.GONE);
				break;

			case -1:
			case 101:
			case 102:
			case 103:
				pauseButton.setText("继续下载");
				pauseButton.setVisibility(View.VISIBLE);
				break;

			case 0:
				pauseButton.setText("暂停下载");
				pauseButton.setVisibility(View.VISIBLE);
				cancelButton.setText("取消下载");
				break;

			case 2:
				pauseButton.setVisibility(View.GONE);
				cancelButton.setText("取消下载");
				break;

			case 3:
				pauseButton.setVisibility(View.VISIBLE);
				pauseButton.setText("继续下载");
				cancelButton.setText("取消下载");
				break;
		}
		// Stored after relabelling so onClick acts on the same state the buttons show.
		this.state = state;
		this.cityName = cityName;
	}

	@Override
	public final void onClick(View v)
	{
		try {
			int id = v.getId();
			if (id == com.talbeto.sdk.R.dimen.abc_action_bar_overflow_padding_start_material) {
				// State 0 pauses, and states 3, -1 and 101 to 103 restart by city name; any other
				// state only dismisses.
				if(state == 0){
					pauseButton.setText("继续下载");
					offlineMapManager.pause();
				} else if(state == 3 || state == -1 || state == 101 || state == 102 || state == 103){
					pauseButton.setText("暂停下载");
					offlineMapManager.downloadByCityName(cityName);
				}
				dismiss();
			} else if (id == com.talbeto.sdk.R.dimen.abc_action_bar_stacked_max_height) {
				// With an empty or null city name nothing is removed and the dialog stays open.
				if (!TextUtils.isEmpty(cityName)) {
					offlineMapManager.remove(cityName);
					dismiss();
				}
			} else if (id == com.talbeto.sdk.R.dimen.abc_action_bar_stacked_tab_max_width) {
				dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
