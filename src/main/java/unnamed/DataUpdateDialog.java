/*
 * Prompts the user about a game-data update and then carries it out. showUpdate must run first,
 * because onClick reads the UpdateInfo it stores. OK then either downloads the UpdateInfo tasks
 * into game_3.temp or, when only images are missing, queues image loads. Download callbacks arrive
 * in onProgress, which posts the percentage to the handler; when the download completes it moves
 * the temp file into place as game_3.db, closes the database, installs a new ServerRequest source
 * and rescans for missing images. PreDrawWidthListener supplies the bar width that
 * setProgressPercent scales against.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.itold.ttkpgl.R;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * 升级文件提示信息
 * @ClassName: DataUpdateDialog
 */
public class DataUpdateDialog extends Dialog implements DownloadListener,View.OnClickListener {
	private ViewGroup rootView;
	private LinearLayout progressLayout;
	private ImageView clearView;
	private LinearLayout tipsLayout;
	private TextView contentTextView;
	private TextView titleView;
	private Button okButton;
	private Button cancelButton;
	private UpdateInfo updateInfo;
	private TextView downloadText;
	private ImageView progressImage;
	/**
	 * Package-private so that PreDrawWidthListener can read this layout's width.
	 */
	RelativeLayout progressBarLayout;
	/**
	 * Bar width in pixels, copied from progressBarLayout on every pre-draw. It stays 0 until the
	 * first draw after showProgress, so earlier progress calls draw an empty bar.
	 */
	int progressWidth;
	/**
	 * Set by showUpdate, and set to true by checkMissingFiles; checkMissingFiles never resets it
	 * to false.
	 */
	private boolean hasUpdate;
	/**
	 * Game list captured by checkMissingFiles and walked again by downloadMissing.
	 */
	private List pendingItems; //需要更新的文件
	/**
	 * Number of missing image files found by the most recent checkMissingFiles call.
	 */
	private int missingCount = 0;
	private Handler handler;
	private Context context;
	
	public DataUpdateDialog(Context context) {
		this(context, R.style.ITODialogStyle);
	}
	
	public DataUpdateDialog(Context context, int theme) {
		super(context, theme);
		// The handler is created before initViews, so it exists before any listener or download
		// can call getHandler.
		this.handler = new DataUpdateHandler(this);
		this.context = context;
		initViews();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnOK:
			// updateInfo must already be set by showUpdate, because needUpdate is called on it
			// here. When no data download is needed, OK only fetches missing images, and only if
			// hasUpdate is true.
			if (!updateInfo.needUpdate()) {
				if (hasUpdate) {
					showProgress();
					downloadMissing();
				}
			} else {
				showProgress();
				startDownload();
			}
			break;
		case R.id.btnCancel:
			dismiss();
			break;
		// The close icon only dismisses the dialog; falling into default does nothing more.
		case R.id.ivClear:
			dismiss();		
		default:
			break;
		}
	}
	
	/**
	 * 显示有更新提示
	 * @param state  是否显示更新内容
	 * @param isHasUpdate 是否有更新
	 */
	private void showTipState(boolean state, boolean isHasUpdate) {
		// Switches from the progress view back to the tips view. Content is shown when state is
		// true and hidden when state is false but isHasUpdate is true; when both are false its
		// visibility is left as it was.
		progressLayout.setVisibility(View.GONE);
		clearView.setVisibility(View.GONE);
		tipsLayout.setVisibility(View.VISIBLE);
		if(state) {
			contentTextView.setVisibility(View.VISIBLE);
		} else if (isHasUpdate) {
			contentTextView.setVisibility(View.GONE);
		}
	}
	
	private void initViews() {
		rootView = (ViewGroup)getLayoutInflater().inflate(R.layout.data_update_tip, null);
		setContentView(rootView);
		
		titleView = (TextView)rootView.findViewById(R.id.tvTitle);
		// The dialog-level findViewById searches the content view, so setContentView has to come
		// first.
		clearView = (ImageView)findViewById(R.id.ivClear);
		tipsLayout = (LinearLayout)findViewById(R.id.llTips);
		contentTextView = (TextView)rootView.findViewById(R.id.tvContent);
		okButton = (Button)rootView.findViewById(R.id.btnOK);
		cancelButton = (Button)rootView.findViewById(R.id.btnCancel);
		
		progressLayout = (LinearLayout)rootView.findViewById(R.id.llProgress);
		progressBarLayout = (RelativeLayout)rootView.findViewById(R.id.rlProgressBar);
		progressImage = (ImageView)rootView.findViewById(R.id.ivProgress);
		downloadText = (TextView)rootView.findViewById(R.id.tvDownload);
		//更改字体
		titleView.setTypeface(AppManager.getInstance().getTypeface());
		contentTextView.setTypeface(AppManager.getInstance().getTypeface());
		okButton.setTypeface(AppManager.getInstance().getTypeface());
		cancelButton.setTypeface(AppManager.getInstance().getTypeface());
		
		// The progress area and the close icon stay hidden until showProgress swaps them in.
		progressLayout.setVisibility(View.GONE);
		clearView.setVisibility(View.GONE);
		clearView.setOnClickListener(this);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}
	
	/**
	 * 检查有无丢失的文件，或者丢失所有文件
	 */
	private boolean checkMissingFiles() {
		// Only the count is reset here. hasUpdate keeps any true value from earlier calls, which
		// is why onProgress also checks missingCount.
		missingCount = 0;
		
		// pendingItems keeps the game list for downloadMissing, while items is fetched separately
		// for this scan.
		pendingItems = AppManager.getInstance().getDatabase().getGames();
		String pathPrefix = ImageCache.getPath("/gamepic/");
		Context context = getContext();
		List items = AppManager.getInstance().getDatabase().getGames();
		
		// A file counts as missing only when its name is non-empty and it is absent both under
		// pathPrefix and according to FileUtils.hasFile. Each game can add up to four (small
		// picture, picture, icon, thumbnail). For example, three games each lacking only a
		// thumbnail give a count of 3.
		for (int i = 0; i < items.size(); i++) {
			
			GameInfo gameInfo = (GameInfo)items.get(i);
			String fileName = CommonUtils.getFileName(gameInfo.getSmallPicUrl());// 获取文件名
			String picName = CommonUtils.getFileName(gameInfo.getPicUrl());
			/* 如果小图片文件不存在 */
			if (!TextUtils.isEmpty(fileName) && !CommonUtils.fileExists(fileName, pathPrefix)&&
					!FileUtils.hasFile(context, fileName)) {
				missingCount++;
				if (!hasUpdate) {
					hasUpdate = true;
				}
			}
			/* 如果大图片文件不存在 */
			if (!TextUtils.isEmpty(picName) && !CommonUtils.fileExists(picName, pathPrefix)&&
					!FileUtils.hasFile(context, picName)) {
				missingCount++;
				if (!hasUpdate) {
					hasUpdate = true;
				}
			}
			/* 如果ICON图片文件不存在 */
			if (!TextUtils.isEmpty(gameInfo.getIconUrl())) {
				String iconName = CommonUtils.getFileName(gameInfo.getIconUrl());
				if (!CommonUtils.fileExists(iconName, pathPrefix)&&
						!FileUtils.hasFile(context, iconName)) {
					missingCount++;
					if (!hasUpdate) {
						hasUpdate = true;
					}
				}
			}
			/* 缩略图是否存在 */
			String thumbName = CommonUtils.getFileName(gameInfo.getThumbUrl());
			if (!TextUtils.isEmpty(thumbName) && !CommonUtils.fileExists(thumbName, pathPrefix)&&
					!FileUtils.hasFile(context, thumbName)) {
				missingCount++;
				if (!hasUpdate) {
					hasUpdate = true;
				}
			}
			
		}
		// Each item adds at most one more missing file, for its icon. Three games missing
		// thumbnails plus one item missing its icon give 4.
		List<ItemInfo> itemsList = AppManager.getInstance().getDatabase().getItems();
		for(ItemInfo itemInfo : itemsList){
			if(!TextUtils.isEmpty(itemInfo.getIconUrl())){
				String thumbName = CommonUtils.getFileName(itemInfo.getIconUrl());
				if (!CommonUtils.fileExists(thumbName, pathPrefix)&&
						!FileUtils.hasFile(context, thumbName)) {
					missingCount++;
					if (!hasUpdate) {
						hasUpdate = true;
					}
				}
			}
		}
		return hasUpdate;
	}
	
	/**
	 * Hides the tips and shows the progress bar and close icon. Each call registers another
	 * pre-draw listener so that progressWidth follows the bar's laid-out width.
	 */
	private void showProgress() {
		progressLayout.setVisibility(View.VISIBLE);
		clearView.setVisibility(View.VISIBLE);
		downloadText.setVisibility(View.VISIBLE);
		tipsLayout.setVisibility(View.GONE);	

		progressBarLayout.getViewTreeObserver().addOnPreDrawListener(new PreDrawWidthListener(this));

	}
	
	/**
	 * 下载完成，更改数据库的命名
	 */
	private void renameTempFile() {
		//临时文件所在目录
		String db_tempStr = Environment.getExternalStorageDirectory().getPath() + AppManager.getInstance().getSettings().getDataDir() + File.separator;
		// Both paths are built from external storage plus the configured data directory. The old
		// game_3.db is deleted first so the temp file can take its name; if no temp file exists,
		// the database file is simply removed.
		File temp_File = new File(db_tempStr+"game_3.temp");
		File db_File =  new File(db_tempStr+"game_3.db");
		if(db_File.exists()){
			db_File.delete();
		}
		if(temp_File.exists()){
			
			temp_File.renameTo(db_File);
		}
	}

	/**
	 * Return codes: -1 when no UpdateInfo is set, -2 when there is no SD card (a toast is shown),
	 * 1 when at least one task's download call returned 1, and -3 otherwise, including an empty
	 * task list.
	 */
	public synchronized int startDownload() {
		if (updateInfo == null) {
			return -1;
		}
		
		if (CommonUtils.isSdCardAvailable()) {
			int code;
			boolean flag = false;
			List<DownloadTask> downloadTasks = updateInfo.getTasks();//获取多个文件
			for (Iterator<DownloadTask> it = downloadTasks.iterator(); it.hasNext(); ) {
				DownloadTask task = it.next();	
				String fileName = CommonUtils.getFileName(task.getUrl());
				String downloadPath = Environment.getExternalStorageDirectory().getPath() + AppManager.getInstance().getSettings().getDataDir() + File.separator;
				// Every task is checked against the same game_3.temp file in the data directory.
				File realFile = new File(downloadPath, "game_3.temp");
				//判断文件是否存在 
				if (realFile.exists()) {
					// A temp file whose length equals the task size counts as already downloaded:
					// the dialog is dismissed and that task is skipped.
					if(realFile.length() == task.getSize()){
						this.dismiss();
						continue;
					}else{
						//文件没下载完成，删除半个的
						if((realFile.length() < task.getSize())||(realFile.length() > task.getSize())){
							realFile.delete();
						}
					}
				}
				// Passing this as the listener routes the progress callbacks for the task to
				// onProgress.
				code = AppManager.getInstance().getNetManager().download(this, task.getUrl(),
						downloadPath, task);
				if (code == 1) {
					flag = true;
					continue;
				} else {
					continue;
				}
			}
			if (flag) {
				return 1;
			}
			return -3;
		} else{
			//sdcard未插提示
			CommonUtils.showToast(this.getContext(), this.context.getString(R.string.download_nosdcard), Gravity.CENTER, 0, 0, 0);
			return -2;
		}
	}


    /**
     * Clamps only from above. Width is progressWidth * percent / 100; with a 300 px bar, 45 gives
     * 135 px. The text is the percent followed by the download_percent string.
     */
    public void setProgressPercent(int percent) {
    	if(percent >= 100){
    		percent = 100;
    	}
    	RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)progressImage.getLayoutParams();
    	lp.width = progressWidth*percent/100;
    	progressImage.setLayoutParams(lp);
    	
    	downloadText.setText(percent + getContext().getResources().getString(R.string.download_percent));
    }
	
	@Override
	public void onProgress(int progress, DownloadTask request) {
		// Integer percentage of the task size: 2500 of 10000 gives 25. It is posted as message 1
		// through getHandler instead of touching views here.
		Message msg = Message.obtain();
        msg.what = 1;
        msg.arg1 = progress*100/request.getSize();
        getHandler().sendMessage(msg);
		
		// Completion is detected only when progress equals the task size exactly.
		if (progress == request.getSize()) {
			//下载完成处理
			renameTempFile();
			AppManager.getInstance().getDatabase().close();
			AppManager.getInstance().setSource(new ServerRequest(AppManager.getInstance().getAppContext()));
			hasUpdate = checkMissingFiles();
			if(hasUpdate){
				// When files are missing, message 518 carrying the count goes to the page manager
				// (second argument -100) before the image loads are queued; otherwise the dialog
				// just closes.
				if(missingCount > 0){
        			Message mesg = Message.obtain();
        			mesg.what = 518;
        			mesg.arg1 = missingCount;	//若有丢失文件，就下载该文件:图片或小图标
        			AppManager.getInstance().getPageManager().sendMessage(mesg, -100);
					downloadMissing();
        		}else{
        			this.dismiss();//不用下载
        		}
			}else{
				this.dismiss();
			}
		}
	}

	/**
	 * 提示有信息更新
	 * @param hasUpdate  判断是否要更新
	 */
	public void showUpdate(UpdateInfo info, boolean hasUpdate) {
		// A non-null info that needs an update shows the update prompt with its content. Otherwise
		// the caller's hasUpdate decides between the continue prompt and dismissal; info must
		// still be non-null when hasUpdate is true, since needUpdate is called on it.
		this.updateInfo = info;
		if ((updateInfo != null)&&(updateInfo.needUpdate())) {
			showTipState(this.updateInfo.needUpdate(), true);
			titleView.setText(R.string.update_gamedb_or_pic_normal);
			this.setContent(this.updateInfo.getContent());
			this.okButton.setText(R.string.update_now);
			this.cancelButton.setText(R.string.update_cancel);
			this.show();
		} else {
			this.hasUpdate = hasUpdate;
			if (this.hasUpdate) {
				// needUpdate is false on this branch, so the content text is hidden.
				showTipState(this.updateInfo.needUpdate(), this.hasUpdate);
				this.titleView.setText(R.string.update_gamedb_or_pic_continue);
				this.okButton.setText(R.string.update_gamedb_pic_continue);
				this.cancelButton.setText(R.string.update_cancel);
				this.show();
			} else {
				this.dismiss();
			}
		}
	}

	/**
	 * Overload of Dialog.setTitle(CharSequence) for String arguments; a null or empty title leaves
	 * the current one in place.
	 */
	public void setTitle(String title) {
		if(!TextUtils.isEmpty(title)){
			this.titleView.setText(title);
		}
	}
	
	/**
	 * 下载遗漏的文件
	 */
	public void downloadMissing() {

		// Falls back to a fresh game list when checkMissingFiles has not filled pendingItems or
		// left it empty.
		if(pendingItems == null || pendingItems.size() <= 0){
			pendingItems = AppManager.getInstance().getDatabase().getGames();
		}
		String pathPrefix = ImageCache.getPath("/gamepic/");
		Context context = getContext();
		// Uses the same existence tests as checkMissingFiles, but queues a loadImage for each
		// missing file with a type-12 DownloadRequest keyed by file name and game id. missingCount
		// is not updated here.
		for (int j = 0; j < pendingItems.size(); j++) {
			GameInfo info = (GameInfo)pendingItems.get(j);
			String fileName = CommonUtils.getFileName(info.getSmallPicUrl()); // 获取文件名
			if (!TextUtils.isEmpty(fileName) && !CommonUtils.fileExists(fileName, pathPrefix)&&
					!FileUtils.hasFile(context, fileName)) {
				AppManager.getInstance().getNetManager().loadImage(info.getSmallPicUrl(), new DownloadRequest(null,
						null, 12, fileName, info.getId()));
			}

			String picName = CommonUtils.getFileName(info.getPicUrl());
			CommonUtils.log("-----thumbName-------" + fileName + "---picName-----" + picName);
			if (!TextUtils.isEmpty(picName) && !CommonUtils.fileExists(picName, pathPrefix)&&
					!FileUtils.hasFile(context, picName)) {
				AppManager.getInstance().getNetManager().loadImage(info.getPicUrl(), new DownloadRequest(null,
						null, 12, picName, info.getId()));
			}
			if (!TextUtils.isEmpty(info.getIconUrl())) {// 如果ICON图片文件不存在
				String iconName = CommonUtils.getFileName(info.getIconUrl());
				if (!CommonUtils.fileExists(iconName, pathPrefix)&&
						!FileUtils.hasFile(context, iconName)) {
					AppManager.getInstance().getNetManager().loadImage(info.getIconUrl(),
							new DownloadRequest(null, null,
									12, iconName, info.getId()));// 加小图标缓存
				}
			}
			if (!TextUtils.isEmpty(info.getThumbUrl())) {// 缩略图是否存在
				String thumbName = CommonUtils.getFileName(info.getThumbUrl());
				if (!CommonUtils.fileExists(thumbName, pathPrefix)&&
						!FileUtils.hasFile(context, thumbName)) {
					AppManager.getInstance().getNetManager().loadImage(info.getThumbUrl(), new DownloadRequest(null,
							null, 12, thumbName, info.getId()));// 加小图标缓存
				}
			}
		}
		// Item icons are queued the same way, with the item's id.
		List<ItemInfo> itemsList = AppManager.getInstance().getDatabase().getItems();
		for(ItemInfo itemInfo : itemsList){
			if(!TextUtils.isEmpty(itemInfo.getIconUrl())){
				String thumbName = CommonUtils.getFileName(itemInfo.getIconUrl());
				if (!CommonUtils.fileExists(thumbName, pathPrefix)&&
						!FileUtils.hasFile(context, thumbName)) {
					AppManager.getInstance().getNetManager().loadImage(itemInfo.getIconUrl(), new DownloadRequest(null,
							null, 12, thumbName, itemInfo.getId()));// 加小图标缓存
				}
			}
		}
	}
	
	/**
	 * Null or empty content leaves the existing text in place.
	 */
	public void setContent(String content) {
		if(!TextUtils.isEmpty(content)){
			contentTextView.setText(content);
		}
	}

	public Handler getHandler() {
		return handler;
	}

}
