/*
 * Image helpers built on Glide plus a few view utilities. The load methods start asynchronous
 * Glide requests into an ImageView. They often put a default drawable in place of a null id, and
 * some swap an empty url for a fixed address. downloadBitmap and loadDrawable block on the request
 * and return null on failure. getResizedUrl adds OSS resize parameters to remote http urls only.
 * toRoundedCorners redraws a bitmap through a rounded mask, and the TextView helpers resolve
 * resources with the application context.
 */
package com.landedor.team.module.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.landedor.team.App;
import com.landedor.team.R;

import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class ImageUtil {

    /**
     * OSS 缩放/裁剪
     */
    public static final String OSS_RESIZE_FORMAT = "?x-oss-process=image/resize,m_fixed,h_%d,w_%d";

    /**
     * 加载图片
     */
    public static void loadImage(String url, ImageView img, Integer defaultId) {
        // img must be non-null and defaultId must be non-null, because it is unboxed to an int
        // resource id. dontAnimate shows the result without Glide's default transition.
        Glide.with(img.getContext()).load(url).apply(RequestOptions.placeholderOf(defaultId).dontAnimate()).into(img);
    }

    /**
     * 加载图片
     */
    public static void loadImageWithDefault(String url, ImageView imageView) {
        loadImageCrossFade(url, imageView, R.drawable.itembg_defalut);
    }

    /**
     * 渐现方式加载图片
     *
     * @param imageUrl         图片地址
     * @param imageView       ImageView控件
     * @param errorIconId 错误ICON资源ID
     */
    public static void loadImageCrossFade(String imageUrl, final ImageView imageView, Integer errorIconId) {
        // A null id is replaced before use, because placeholderOf and error take an int and a null
        // would fail on unboxing.
        errorIconId = errorIconId == null ? R.drawable.itembg_defalut : errorIconId;
        //定义渐现效果的属性(duration 渐现时间400)
        final DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder(400).setCrossFadeEnabled(true).build();
        // Returns before touching Glide when there is no view or context to load into.
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        try {
            // Both listener methods return false, so Glide still applies the loaded drawable or
            // the error drawable to the view itself.
            Glide.with(imageView.getContext()).load(imageUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    //为false Glide将自动继续并设置image
                    return false;
                }
            }).apply(RequestOptions.placeholderOf(errorIconId).error(errorIconId)).transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory)).into(imageView);
        } catch (Exception exception) {
            String message = "Picture loading" + "  " + exception.getMessage();
        }

    }

    public static void loadHeadImage(String url, ImageView imageView, Integer defaultId) {
        // Any empty or null url is replaced by a fixed address, so Glide always gets a non-empty
        // model to load.
        url = TextUtils.isEmpty(url) ? "http://loanmanager.jpg" : url;
        defaultId = defaultId == null ? R.mipmap.ic_default_head_icon : defaultId;
        if(imageView == null || imageView.getContext() == null){
            return;
        }

        // circleCrop crops the loaded image to a circle, which suits the default head icon used as
        // placeholder.
        Glide.with(imageView.getContext()).
                load(url)
                .apply(RequestOptions.placeholderOf(defaultId).circleCrop())
                .into(imageView);
    }

    /**
     * 加载占位默认图片
     */
    public static void loadPlaceholderImage(String url, ImageView imageView, Integer defaultId) {
        url = TextUtils.isEmpty(url) ? "http://loanmanager.jpg" : url;
        defaultId = defaultId == null ? R.drawable.itembg_defalut : defaultId;
        // Unlike loadHeadImage this does not check imageView, so a null view throws here.
        Glide.with(imageView.getContext()).
                load(url)
                .apply(RequestOptions.placeholderOf(defaultId))
                .into(imageView);
    }

    /**
     * 加载占位默认图片
     */
    public static void loadFallbackImage(String url, ImageView imageView, Integer defaultId) {
        // Follows exactly the same steps as loadPlaceholderImage: an empty url and a null id are
        // replaced, then the image loads with only a placeholder.
        url = TextUtils.isEmpty(url) ? "http://loanmanager.jpg" : url;
        defaultId = defaultId == null ? R.drawable.itembg_defalut : defaultId;
        Glide.with(imageView.getContext()).
                load(url)
                .apply(RequestOptions.placeholderOf(defaultId))
                .into(imageView);
    }

    /**
     * Blocks the calling thread until Glide finishes, so it must not run on the main thread. The
     * 500 by 500 target size lets Glide downsample larger images. It returns null on interruption
     * or load failure.
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap itemBitmap = null;
        try {
            itemBitmap = Glide.with(App.getApp().getApplicationContext())
                    .asBitmap()
                    .load(url)
                    .submit(500, 500)
                    .get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return itemBitmap;
    }


    /**
     * Blocks until the load finishes, so it must run off the main thread. Returns null if the load
     * fails or the thread is interrupted.
     */
    public static Drawable loadDrawable(String url) {
        Drawable drawable = null;
        try {
            // submit() with no size asks for the image at its original dimensions, unlike the 500
            // pixel target in downloadBitmap.
            drawable = Glide.with(App.getApp().getApplicationContext()).load(url).submit().get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * 获取 OSS 缩放后的图片地址
     */
    public static String getResizedUrl(String url, int width, int height) {
        // Height comes before width because the format places h_ before w_. Example: width 300 and
        // height 200 give h_200,w_300. A fixed locale keeps the digits the same on every device.
        String format = String.format(Locale.CHINA, OSS_RESIZE_FORMAT, height, width);
        return appendResizeParam(url, format);
    }

    /**
     * 拼接图片请求参数
     */
    private static String appendResizeParam(String url, String params) {
        //本地文件/其他图片格式忽略处理
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(params) || url.endsWith(params) ||
                url.contains("?resize/") || url.contains(".mp4") || url.startsWith("file") ||
                url.startsWith("content") || !url.startsWith("http")) {
            // Urls that are empty, already end with these params, already carry a resize segment,
            // point to a video or do not start with http are returned unchanged. So calling this
            // twice does not append the params twice.
            return url;
        }

        return url + params;
    }

    /**
     * 裁剪bitmap方法
     *
     * @param bitmap       源bitmap
     * @param cornerRadius 圆角大小,单位px
     * @return 返回裁剪完成后的bitmap
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, int cornerRadius) {
        // 获取图片宽
        int width = bitmap.getWidth();
        // 获取图片高
        int height = bitmap.getHeight();

        // The output has the same size as the source and an alpha channel, so the areas outside
        // the rounded rectangle stay transparent.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        //先画好圆角边框（在左上角的哦）这里只处理了背景
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        //只在背景范围内绘制图片
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //注意是空的矩形
        canvas.drawBitmap(bitmap, null, rect, paint);
        //非空矩形的位置出，人为去掉。
        return Bitmap.createBitmap(output, 0, 0, width, height - cornerRadius);
    }


    /**
     * 设置文本颜色Res
     */
    public static void setTextColorRes(TextView tv, int textColorResId) {
        // The color is resolved with the application context, not the view's own context.
        tv.setTextColor(ContextCompat.getColor(App.getApp().getApplicationContext(), textColorResId));
    }

    /**
     * 设置图片在TextView的位置
     */
    public static void setCompoundDrawable(TextView tv, int resId, int orientation) {
        Drawable drawable = ContextCompat.getDrawable(App.getApp().getApplicationContext(), resId);
        // setCompoundDrawables draws with the bounds set on the drawable, so they are set here to
        // its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // 0 to 3 put the drawable at left, top, right or bottom and clear the other three sides.
        // Any other value leaves the TextView unchanged.
        switch (orientation) {
            case 0: //Left
                tv.setCompoundDrawables(drawable, null, null, null);
                break;
            case 1: // Top
                tv.setCompoundDrawables(null, drawable, null, null);
                break;
            case 2: //Right
                tv.setCompoundDrawables(null, null, drawable, null);
                break;
            case 3: // Bottom
                tv.setCompoundDrawables(null, null, null, drawable);
                break;
            default:
                break;
        }
    }

}
