/*
 * Lets a driver apply for the vehicle type given by the "target" extra by uploading one photo and,
 * except for target 2, a plate number. getPic shows a sample dialog that opens either the gallery
 * (target 5) or the camera, and onActivityResult passes the image through the system crop screen.
 * The cropped bitmap is then shrunk, JPEG-compressed to a temp file and posted as multipart by
 * updateHeadPhoto and uploadFile. A successful upload sets imgUploadState and userImage, which
 * toggleSubmitBtnState and submit both require before submitTask sends a SpecialIdentity to the
 * server. If the server accepts, the audit state is saved in Config and the activity returns
 * RESULT_OK with the target to its caller.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.ApplySpecialIdentityOutput;
import ZenvivelServer.SpecialIdentity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.ImageUrl;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.ImageUtils;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.IuDialog;
import net.zalrodor.zenvivel.widget.Navigation;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeCarinfo extends Activity {
	
	//这个变量保存选择的车型  2是出租车  3是货车  5是专车/快车
	private int target;
	
	/**
	 * Inputs for applicant name and plate number; carnum's text also gates the submit button for
	 * every target except 2.
	 */
	private EditText username ,carnum;
	private TextView carTitle,carstar,invoice;
	/**
	 * editBg1 and editBg2 are the underline views recoloured by the focus listeners; getpicBtn
	 * later shows the uploaded bitmap.
	 */
	private ImageView getpicBtn,editBg1,editBg2,editBg3;
	private Context context;
	Button submitBtn;
	/**
	 * True only after the latest upload succeeded; toggleSubmitBtnState reads it, and a failed
	 * retry sets it back to false.
	 */
	private boolean imgUploadState;
	
	//页头
	private Navigation navigation;
	/**
	 * Camera output file at the external storage root; getPic tells the camera to write it and the
	 * CAMERA_REQUEST_CODE branch reads the same path, so both depend on this one name.
	 */
	private static final String IMAGE_FILE_NAME = "faceImage.jpg";
    
    private static final int IMAGE_REQUEST_CODE = 110;//相册
    private static final int CAMERA_REQUEST_CODE = 111;//相机
    private static final int RESULT_REQUEST_CODE = 112;//截取
	
	//这个变量是图片转化而来的压缩文件路径
	private String finalpath =null;
	
	/**
	 * Built by submit immediately before submitTask runs; doInBackground reads it, so it must be
	 * set before execute.
	 */
	private SpecialIdentity st;
	
	/**
	 * Overwritten by every compress call and then streamed by uploadFile, so it only ever holds
	 * the current upload's JPEG.
	 */
	private final String tempfilepath = 
			Environment.getExternalStorageDirectory()+"/temp.jpg";
	
	//最终具体的图片url
	String userImage;
	
	//图片大小
	private final int CUTSIZE = 786432;
	/**
	 * Holds the cropped bitmap from getImageToView; uploadFile replaces it with the scaled copy on
	 * the background thread, and onPostExecute shows that copy.
	 */
	private Bitmap photo;

	/**
	 * Kept in a field so the upload button's click handler can dismiss the dialog it belongs to.
	 */
	private IuDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		setContentView(R.layout.changecarinfo);
		//从上一个activity获取车型数据
		target = getIntent().getIntExtra("target", 2);

		//取到对应控件  改变页面显示
		carTitle = (TextView) findViewById(R.id.carTitle);
		navigation = (Navigation) findViewById(R.id.navigation);
		getpicBtn = (ImageView) findViewById(R.id.getpicBtn);
		carstar = (TextView) findViewById(R.id.carstar);
		submitBtn = (Button) findViewById(R.id.submitBtn);
		// Sets title and labels per target, and target 2 hides carstar; any value other than 2, 3
		// or 5 leaves the layout's default texts.
		switch (target) {
		case 2:
			navigation.setTitle("出租车注册");
			carstar.setVisibility(View.GONE);
			carTitle.setText("身份信息:");
			break;
		case 3:
			navigation.setTitle("货车注册");
			carTitle.setText("车辆照片:");
			break;
		case 5:
			carTitle.setText("身份信息:");
			navigation.setTitle("专车/快车注册");
			break;
		}
		
		username = (EditText) findViewById(R.id.username);
		carnum = (EditText) findViewById(R.id.carnum);
		invoice = (TextView) findViewById(R.id.invoice);
		
		editBg1 = (ImageView) findViewById(R.id.editBg1);
		editBg2 = (ImageView) findViewById(R.id.editBg2);
		editBg3 = (ImageView) findViewById(R.id.editBg3);

		// The two focus listeners swap which underline is blue, so once either field gains focus
		// exactly one of editBg1 and editBg2 is highlighted.
		username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					editBg1.setBackgroundColor(context.getResources().getColor(R.color.line_blue));
					editBg2.setBackgroundColor(context.getResources().getColor(R.color.line_black));
				}
			}
		});
		
		carnum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					editBg2.setBackgroundColor(context.getResources().getColor(R.color.line_blue));
					editBg1.setBackgroundColor(context.getResources().getColor(R.color.line_black));
				}
			}
		});
		
		// Re-evaluates the submit button on each plate edit; the image half of that check comes
		// from imgUploadState.
		carnum.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				toggleSubmitBtnState(target);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {						
			}
		});
	}
	
	
	
	//获取图片
	public void getPic(View v){
		//拿到自定义dialog
		View inflate=null;
		TextView text1 = null,text2 = null,text1_2 = null,text2_2 = null;
		ImageView img = null ,img_2 = null;
		// Target 5 uses a layout with two sample panels; the *_2 views stay null for other targets
		// and are only touched in case 5.
		if (target==5) {
			inflate = View.inflate(context, R.layout.carinfodialog2,null);
			text1 = (TextView) inflate.findViewById(R.id.text1);
			text2 = (TextView) inflate.findViewById(R.id.text2);
			img = (ImageView) inflate.findViewById(R.id.img);
			
			text1_2 = (TextView) inflate.findViewById(R.id.text1_2);
			text2_2 = (TextView) inflate.findViewById(R.id.text2_2);
			img_2 = (ImageView) inflate.findViewById(R.id.img_2);
			
		}else{
			inflate = View.inflate(context, R.layout.carinfodialog,null);
			text1 = (TextView) inflate.findViewById(R.id.text1);
			text2 = (TextView) inflate.findViewById(R.id.text2);
			img = (ImageView) inflate.findViewById(R.id.img);
		}
		
		Button uploadBtn = (Button) inflate.findViewById(R.id.submitBtn);
		
		switch (target) {
		case 2:	
			text1.setText("如图所示，拍下您的的士机资格证明");	
			text2.setText("*照片必须清晰明确，必须完整的显示运营证件，重点位置不得有遮挡污点等。");
			img.setImageResource(R.drawable.shili1);
			break;
		case 3:
			text1.setText("如图所示，拍下您的车辆正面照片");
			text2.setText("*照片必须清晰明确，必须完整的显示车牌，重点位置不得有遮挡污点等。");
			img.setImageResource(R.drawable.shili2);
			break;
		case 5:
			text1.setText("滴滴司机示例图");
			text2.setText("打开滴滴司机端,点击右上角“更多→设置→查看→个人资料”截图上传");
			img.setImageResource(R.drawable.didi);
			
			text1_2.setText("Uber司机示例图");
			text2_2.setText("打开Uber司机端，进入主界面截图上传");
			img_2.setImageResource(R.drawable.uber);
			
			uploadBtn.setText("上传");
			break;
		}

		uploadBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Target 5 picks an existing image (a screenshot) from the gallery; every other
				// target takes a new photo with the camera.
				if (target==5) {
					Intent intentFromGallery = new Intent();  
		            // 设置文件类型  
		            intentFromGallery.setType("image/*");   
		            intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);  
		            startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);  
				}else{
					Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		            // 判断存储卡是否可用，存储照片文件  
		            if (hasSdcard()) {  
		                // Without mounted storage no EXTRA_OUTPUT is set, and the camera result
		                // branch then only shows a toast.
		                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));  
		           }  
		            startActivityForResult(intentFromCapture, CAMERA_REQUEST_CODE);
				}
				// Closes the sample dialog once the picker has been launched.
				if (dialog!=null) {
					dialog.dismiss();
				}
			}
		});
		
		// Each getPic call creates a new dialog and replaces the field.
		dialog = new IuDialog(context);  
		dialog.setCustomView(inflate);
		dialog.show();

	}

	/**
	 * Storage counts as available only in the MEDIA_MOUNTED state; read-only or removed media
	 * return false.
	 */
	public boolean hasSdcard() {  
        String state = Environment.getExternalStorageState();  
        if (state.equals(Environment.MEDIA_MOUNTED)) {  
            return true;  
        } else {  
            return false;  
        }  
    }  
  	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case IMAGE_REQUEST_CODE:  
            if (resultCode == RESULT_OK) {  
            	// On API 19+ ImageUtils turns the gallery URI into a file path when it can; if it
            	// returns null, the original URI goes to the crop screen.
            	Uri uri = data.getData();
            	
            	//Android 4.4及以后
            	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){

					String path = ImageUtils.Companion.getRealPath(context, uri);
					Uri realUri = path == null ? uri : Uri.fromFile(new File(path));
					startPhotoZoom(realUri);
				} else {

					startPhotoZoom(uri);
				}
            	
            }  
            break;  
        case CAMERA_REQUEST_CODE:  
            if (resultCode == RESULT_OK) {  
                // Reads back the file that getPic told the camera to write.
                if (hasSdcard()) { 
                	File tempFile = new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME);  
                	Uri photoUri = Uri.fromFile(tempFile); 
                	startPhotoZoom(photoUri);
                } else {  
                    Toast.makeText(context, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();  
                }
                
                
            }  
            break;  
      case RESULT_REQUEST_CODE:
        	  //图片裁剪结果
			if (resultCode == RESULT_OK) {
				// The crop screen returns its bitmap in the extras because startPhotoZoom sets
				// return-data.
				if(data != null) {
					getImageToView(data);
				}
          }
          break;  
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	//裁剪图片
		public void startPhotoZoom(Uri uri) {

		    // Asks the system crop activity for a square 1:1 crop scaled to 320 x 320 and returned
		    // inline as a bitmap; the result arrives under RESULT_REQUEST_CODE.
		    Intent intent = new Intent("com.android.camera.action.CROP");
		    intent.setDataAndType(uri, "image/*");
		    intent.putExtra("crop", "true");
		    intent.putExtra("aspectX", 1);// 裁剪框比例
		    intent.putExtra("aspectY", 1);
		    intent.putExtra("outputX", 320);// 输出图片大小
		    intent.putExtra("outputY", 320);
		    intent.putExtra("return-data", true);
		    
		    startActivityForResult(intent, RESULT_REQUEST_CODE);
		}
		
		 private void getImageToView(Intent data) {
		        Bundle extras = data.getExtras();
		        if (extras != null) {
		            // The "data" extra is the inline bitmap; the upload task works from photo, not
		            // from a file URI.
		            photo = extras.getParcelable("data");
		            new updateHeadPhoto().execute();
		        }
		    }
		
		//线程更新图片
		class updateHeadPhoto extends AsyncTask<Void, Void, Boolean>{

			/**
			 * Loading dialog shown for the whole upload; onPostExecute dismisses it only if the
			 * activity is not finishing.
			 */
			android.app.Dialog dialog;
			@Override
			protected void onPreExecute() {
				
				dialog= Iu4ProgressDialog.createLoadingDialog(ChangeCarinfo.this, "正在处理...", true, null);
            	dialog.show();
				super.onPreExecute();
			}
			
			@Override
			protected Boolean doInBackground(Void... params) {
				//上传文件
				return uploadFile(finalpath);
			}
			
			@Override
			protected void onPostExecute(Boolean result) {
				// Skips all UI work when the activity is finishing, so a late upload result does
				// not touch a closing screen.
				if (!isFinishing()) {
					if (dialog != null&&dialog.isShowing()) {
						dialog.dismiss();
					}
					
					if(result){

						// Only on success is the scaled bitmap shown on the picker button and
						// invoice revealed; both branches then recompute the submit button.
						imgUploadState = true;
						getpicBtn.setImageBitmap(photo);
						invoice.setVisibility(View.VISIBLE);
						Toast.makeText(ChangeCarinfo.this, "图片上传成功", Toast.LENGTH_SHORT).show();						
					}  else {
						
						imgUploadState = false;
						Toast.makeText(ChangeCarinfo.this, "图片上传失败", Toast.LENGTH_SHORT).show();
					}
					toggleSubmitBtnState(target);
				}
			}			
		}
		
		/**
		 * Builds a one-part multipart/form-data POST by hand: opening boundary, part headers
		 * naming field "file1", a blank line, the JPEG bytes from tempfilepath, then the closing
		 * boundary. The reply is parsed as JSON into an ImageUrl, and its img_m value is stored in
		 * userImage. Any exception, a failed compress or an empty img_m yields false; the finally
		 * block closes the streams and disconnects in every case.
		 */
		private boolean uploadFile(String fileName) {
			
			//链接地址
			String Upurl= System.getProperty("net.zalrodor.zenvivel.server", "http://203.0.113.10:8090") + "/uploadPic/upload";		
			
			
	        // With boundary "*****" the body begins "--*****\r\n" and ends "\r\n--*****--\r\n";
	        // the boundary in the Content-Type header must match these lines.
	        String end = "\r\n";
	        String twoHyphens = "--";
	        String boundary = "*****";
	        HttpURLConnection con = null;
	        DataOutputStream ds = null;
	        FileInputStream fStream = null;
	        InputStream is = null;
	        try {
	            URL url = new URL(Upurl);
	            con = (HttpURLConnection) url.openConnection();
	            /*允许Input、Output，不使用Cache*/
	            con.setDoInput(true);
	            con.setDoOutput(true);
	            con.setUseCaches(false);
	            /*设置传送的method=POST*/
	            con.setRequestMethod("POST");
	            /*setRequestProperty*/
	            con.setRequestProperty("Connection", "Keep-Alive");
	            con.setRequestProperty("Charset", "UTF-8");
	            con.setRequestProperty("Content-Type",
	                "multipart/form-data;boundary=" + boundary);
	            /*设置DataOutputStream*/
	            ds = 
	            new DataOutputStream(con.getOutputStream());
	            ds.writeBytes(twoHyphens + boundary + end);
	            ds.writeBytes("Content-Disposition: form-data; "+
	                "name=\"file1\";filename=\"" +
	                     "textfile.jpg" +"\"" + end);
	            // The empty line separates the part headers from the file bytes.
	            ds.writeBytes(end);
	            //把img压缩，不管选的图片是多大，都能做到上传
	            photo = changeBitmap(photo);
		
	                // The bitmap is scaled and written to tempfilepath before any file bytes are
	                // sent; if that fails the partly written request is abandoned by returning
	                // false.
	                if (!compress(photo, 90)) {//压缩
	                    return false;
	                }
					
					/*取得文件的FileInputStream*/
					fStream = new FileInputStream(tempfilepath);//新建压缩完毕的文件
					
	                    /*设置每次写入1024bytes*/
	                    
	                        int bufferSize = 1024;
	                        // Copies the file in 1 KB chunks; the last read may be shorter, hence
	                        // only length bytes are written each time.
	                        byte[] buffer = new byte[bufferSize];
	                        
	                        int length = -1;
	                        /*从文件读取数据至缓冲区*/
	                        while((length = fStream.read(buffer)) != -1)
	                        {
	                          /*将资料写入DataOutputStream中*/
	                          ds.write(buffer, 0, length);
	                        }
	                        // The CRLF ends the file data, and the closing boundary that follows
	                        // carries two trailing hyphens.
	                        ds.writeBytes(end);
	                        ds.writeBytes(twoHyphens + boundary + 
	                                      twoHyphens + end);
	                        /*close streams*/
	                        fStream.close();
	                        ds.flush();
	                    
	                     
	                        /*取得Response内容*/
	                        is = con.getInputStream();
	                     
	                        //返回ImgUrl类型的数据
	                        int ch;
	                        StringBuffer sb = new StringBuffer();
	                        // Reads the reply byte by byte, appending each byte as one char.
	                        while( ( ch = is.read() ) != -1 )
	                        {
	                          sb.append( (char)ch );
	                        }
	                        Log.e("adsasd", sb.toString().trim());
	                        ImageUrl iu = parseImageURL(sb.toString().trim());
	                        
	                        // Success needs a non-empty img_m; the request going through is not
	                        // enough.
	                        if (!fillMessageObj(iu)) {
	                            return false;
	                        }

	                        ds.close();
	                        
	                        return true;
	                 
	        }
	        catch(Exception e)
	        { 
	        		Log.e("上传失败", e+"");
				return false;	        	
	        }
	        finally
	        {
	            closeQuietly(is);
	            closeQuietly(fStream);
	            closeQuietly(ds);
	            if (con != null) {
	                con.disconnect();
	            }
	        }
		}

		/**
		 * Used by the finally block so a failing close is logged rather than replacing the
		 * upload's result.
		 */
		private void closeQuietly(Closeable c) {
			if (c != null) {
				try {
					c.close();
				} catch (IOException e) {
					Log.e("close", e + "");
				}
			}
		}
		//压缩
		private boolean compress(Bitmap bmp, int quality)
		{
		    // Returns false if the file cannot be opened or written, or if Bitmap.compress reports
		    // failure; the JPEG always goes to tempfilepath.
		    boolean result = false;
		    try
		    {
		        OutputStream stream = new FileOutputStream(tempfilepath);
		        result = bmp.compress(Bitmap.CompressFormat.JPEG, quality, stream); //压缩好比例大小后再进行质量压缩

		        stream.flush();
		        stream.close();
		    }
		    catch(FileNotFoundException e)
		    {
		        e.printStackTrace();
		        
		    }
		    catch(IOException ee)
		    {
		        ee.printStackTrace();
		    }
		    return result;
		}

		/**
		 * 压缩大图片避免内存溢出   返回可用图片
		 * */
		public Bitmap changeBitmap(Bitmap bitmap){
			// Scales both sides by the square root of area/CUTSIZE, so the area drops to about
			// CUTSIZE and the aspect ratio is kept. Example: 1024 x 1024 gives b = 1048576/786432
			// ≈ 1.333 and c ≈ 1.155, so the bitmap becomes 886 x 886. A 320 x 320 crop gives b ≈
			// 0.13 and is returned unchanged.
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			
			double b = (double) w * h / CUTSIZE;
			
			if (b>1) {
				double c = Math.sqrt(b);
				int nw = (int) (w/c);
				int nh = (int) (h/c);
				bitmap = Bitmap.createScaledBitmap(bitmap, nw, nh, false);
			}
			
			return bitmap;
		}
		
		/***
		 * 解析图片地址
		 * */
		public static ImageUrl parseImageURL(String userMessage){
			// A JSONException is only printed, so the returned object keeps whatever fields were
			// set before the missing key or bad input; fillMessageObj then decides by img_m alone.
			ImageUrl i=new ImageUrl();
			
			try {
				JSONObject jsonObj = new JSONObject(userMessage);
				
				i.setImgB(jsonObj.getString("img_b"));
				i.setImgM(jsonObj.getString("img_m"));
				i.setImgS(jsonObj.getString("img_s"));
				i.setProportion(jsonObj.getString("proportion"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			return i;
		}
		
		/**
		 * 存储转译成的Url
		 * */
		private boolean fillMessageObj(ImageUrl iu){
			
			// This is the value submit checks and sends, so this is where a successful upload
			// becomes submittable.
			userImage=iu.getImgM();
			return !TextUtils.isEmpty(userImage);
		}
		
		
		public void submit(View v){
			
			//获取数据
			String uname = username.getText().toString().trim();
			String cnum = carnum.getText().toString().trim();
			
			// Matches toggleSubmitBtnState: a plate is required for every target but 2, and an
			// uploaded image URL is required for all targets.
			if (target != 2&&TextUtils.isEmpty(cnum)) {
				Toast.makeText(context, "请输入车牌!", Toast.LENGTH_SHORT).show();
			} else if(TextUtils.isEmpty(userImage)){
				Toast.makeText(context, "请上传照片!", Toast.LENGTH_SHORT).show();
			} else {
				// The name is not validated; it is sent trimmed, possibly empty.
				int userid = getApplyUserId();
				
				//公开请求
				st = new SpecialIdentity(target, userid, 0, uname, cnum, userImage);
				
				new 	submitTask().execute();
				
			}
						
		}
		
	    protected int getApplyUserId() {
			Config config = new Config(context);
			return config.getUser_ID_Int();
		}



		//提交信息   公开请求
		class submitTask extends AsyncTask<Void, Void, Void>{
			private ApplySpecialIdentityOutput applySpecialIdentity;
			private Dialog createLoadingDialog;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(context,"正在上传信息...",true,null);
				createLoadingDialog.show();
			}
			
			@Override
			protected Void doInBackground(Void... params) {
				// The server call runs off the UI thread; a null output or a null reasonOutputI is
				// treated as a service failure in onPostExecute.
				IceForE ice=new IceForE();
				applySpecialIdentity = ice.applySpecialIdentity(st);
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				if (!isFinishing()) {
					if (createLoadingDialog!=null&&createLoadingDialog.isShowing()) {
						createLoadingDialog.dismiss();
					}
					
					if (applySpecialIdentity != null&&applySpecialIdentity.reasonOutputI != null) {
						// Only an rst of true counts as accepted; audit_car_type and audit_state 1
						// are then written with commit, synchronously, before the activity
						// finishes.
						if (applySpecialIdentity.reasonOutputI.rst) {


							Config config = new Config(ChangeCarinfo.this);
							SharedPreferences.Editor editor = config.edit();
							editor.putInt("audit_car_type", target);
							editor.putInt("audit_state", 1);
							editor.commit();
							onSubmitSuccess();
						} else {

							Toast.makeText(context, "申请失败!", Toast.LENGTH_SHORT).show();
						}
					} else {

						Toast.makeText(context, R.string.service_fail, Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
		
		/**
		 * Hands the target back with RESULT_OK so the caller knows which type was applied for,
		 * then closes this screen.
		 */
		protected void onSubmitSuccess() {

			Toast.makeText(context, "申请成功!请等待审核！", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.putExtra("target", target);
			setResult(RESULT_OK, intent);
			finish();
		}
		
		/**
		 * 根据车辆类型,控制提交按钮是否可点击
		 * @param carType
		 */
		private void toggleSubmitBtnState(int carType) {

			// For target 2 a successful upload alone enables submit. Every other value, including
			// unknown ones, also needs non-empty plate text, and that text is not trimmed here, so
			// spaces alone count, unlike in submit's check.
			switch(carType) {

				case 2:	//出租车 不需要车牌号
					if (imgUploadState) {
						submitBtn.setEnabled(true);
					} else {
						submitBtn.setEnabled(false);
					}

					break;
				default: 	//其他车型 车牌号和照片缺一不可
					if (!TextUtils.isEmpty(carnum.getText().toString()) && imgUploadState) {
						submitBtn.setEnabled(true);
					} else {
						submitBtn.setEnabled(false);
					}
					break;
			}
		}
	}
