/*
 * Turns a series of rendered bitmaps into a video file on a background thread.
 * startRecordingThread clears stopped and starts a thread in runRecording. runRecording posts a
 * start notice and calls recordFrames, using an Mp4Encoder when hardware encoding is allowed and
 * retrying with a RawVideoEncoder if that attempt throws. recordFrames renders, draws and encodes
 * one frame per frameInterval into tempPath until stopped turns true, posting progress as it goes.
 * finalizeOutput then renames the file to outputPath and checks that it holds video. The volatile
 * stopped flag is shared across threads, and the listener is called through a handler on the main
 * looper.
 */
package com.app.photovideomakerex.RecordView.frame.recorder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.app.photovideomakerex.PhotoVideoApplication;

import java.io.File;

import myphoto.video.makerex.view.MediaData;

import unnamed.FrameRecorder;
import unnamed.FrameSurface;
import unnamed.MediaLoader;
import unnamed.Mp4Encoder;
import unnamed.RawVideoEncoder;

public class Video_Recorder extends FrameRecorder {

  public String outputPath;
  public String tempPath;
  /**
   * A value of -1 makes createEncoder measure the rate on the hardware path; any other value is
   * used as given.
   */
  public int frameRate;
  /**
   * Written by start and startRecordingThread and read by the recording loop on another thread;
   * volatile, so each loop check sees the latest value.
   */
  public volatile boolean stopped;

  /**
   * Set by createEncoder and nulled after release, so the error path in recordFrames skips a
   * second release.
   */
  public FrameSurface encoder;
  public Paint paint;
  public Handler handler;
  /**
   * The time of the frame being recorded; each recordFrames call resets it to 0.
   */
  public int currentTime;
  /**
   * Holds currentTime as of the last progress post; it is not reset between attempts.
   */
  public int lastPostedTime;
  public boolean preferMp4;

  /**
   * Passes a frameRate of -1, so the hardware path measures its rate.
   */
  public Video_Recorder(String outputPath, Bitmap frame, int nominalFrameRate, int bitRate) {
    this(outputPath, frame, nominalFrameRate, bitRate, -1);
  }

    /**
     * Calls the superclass start, then sets stopped unless it is already set. It is synchronized
     * on the same monitor as the notify methods, so a listener callback in progress finishes
     * before the flag changes.
     */
    @Override
    public synchronized void start() {
        super.start();
        if (stopped){
            return;
        }
        Log.i(PhotoVideoApplication.appTag,String.valueOf(stopped));
        stopped = true;
    }

    /**
     * Keeps preferMp4 true.
     */
    public Video_Recorder(String outputPath, Bitmap frame, int nominalFrameRate, int bitRate, int frameRate) {
    this(outputPath, frame, nominalFrameRate, bitRate, frameRate, true);
  }

  public Video_Recorder(String outputPath, Bitmap frame, int nominalFrameRate, int bitRate, int frameRate,
      boolean preferMp4) {
    super(frame, nominalFrameRate, bitRate);
    this.outputPath = outputPath;
    // Encoders write here and finalizeOutput renames the result; for example, out.mp4 is first
    // written as out.mp4.tmp.mp4.
    tempPath = outputPath + ".tmp.mp4";
    this.frameRate = frameRate;
    this.preferMp4 = preferMp4;
    paint = new Paint();
    // Bound to the main looper, so posted start, progress and finish notices run on the main
    // thread.
    handler = new Handler(Looper.getMainLooper());
  }

  /**
   * stopped is cleared before the thread starts, so the first loop check sees false. A failure
   * creating or starting the thread is only logged, and no finish notice follows.
   */
  @Override
  public void startRecordingThread(){
    stopped = false;
    try {
      Thread recordingThread = new Thread(new Runnable() {
        @Override
        public void run() {
          runRecording();
        }
      });
      // Priority 9 is one below Thread.MAX_PRIORITY.
      recordingThread.setPriority(9);
      recordingThread.start();
    }catch (Exception e){
      Log.i("saveflowwwwwww",e.toString());
    }

  }

  public final boolean isHardwareEncodingSupported() {
    // JELLY_BEAN_MR2 is API level 18; below it, or with preferMp4 false, the software encoder is
    // used.
    return preferMp4 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
  }

  /**
   * Finishes the encoder before releasing it, then drops the reference.
   */
  public final void releaseEncoder() {
    encoder.finish();
    encoder.release();
    encoder = null;
  }

  /**
   * Copies bitmap onto the surface's canvas, then encodes the frame with both times scaled by
   * 1000, so 40 becomes 40000. A null canvas skips drawing but the frame is still encoded. Only an
   * IllegalArgumentException is wrapped in exception; other errors pass through unchanged.
   */
  public final void drawFrame(int presentingTime, int lastFrameTime, FrameSurface frameSurface) {
    try {
      Canvas canvas = frameSurface.lockCanvas();
      if (canvas != null) {
        try {
          canvas.drawBitmap(bitmap, 0, 0, paint);
        } catch (Throwable e) {
          Log.i(PhotoVideoApplication.appTag,e.toString());
          throw e;
        } finally {
          if (canvas != null) {
            // Unlocks even when drawing throws, so the surface is not left locked.
            frameSurface.unlockCanvas(canvas);
          }
        }
      }
      frameSurface.encodeFrame(1000 * presentingTime, 1000 * lastFrameTime);
    } catch (IllegalArgumentException e) {
      Log.i(PhotoVideoApplication.appTag,"errorrrrr"+e.toString());
      throw new exception(e);
    }

  }
  /**
   * Runs on the main thread via postStarted and is skipped once stopped is set.
   */
  public synchronized void notifyRecordingStarted() {
    if(stopped) return;
    if(listener != null) {
      listener.onRecordingStarted();
    }
  }
  /**
   * Encodes nominalFrameRate frames into a throwaway file and returns the frames per second
   * achieved. A frame that throws ends the measurement.
   */
  public final int measureFrameRate() throws Throwable {
    // A calibration file beside tempPath, deleted in the finally block.
    final String calFile = tempPath + ".cal.mp4";
    Mp4Encoder encoder = null;
    try {
      // Calibration always runs at a fixed rate of 40.
      encoder = new Mp4Encoder(calFile, outputFormat, frame, bitRate, 40);
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
    try {
      try {
        long startTime = SystemClock.elapsedRealtime();
        int duration = 0;
        int i=1;
        while (i<=nominalFrameRate) {
          try{
            renderFrame(duration);
            // renderFrame gets the time before this step and drawFrame the time after it, so the
            // first frame is stamped at frameInterval rather than 0.
            duration += frameInterval;
            drawFrame(duration, frameInterval, encoder);
            i++;
          }catch (Exception e1)
          {
            // the rate is measured on the frames encoded so far; fewer than two throw below
            break;
          }
        }
        encoder.finish();
        if(i<3) {
          throw new RuntimeException();
        }
        // For example, 40 frames leave i at 41. With 2050 ms elapsed, 1000*40/2050 gives 19. Zero
        // elapsed time throws, and the error is wrapped.
        return (int)(1000 * (i - 1) / (SystemClock.elapsedRealtime() - startTime));
      } catch(Exception ex) {
        throw new RuntimeException(ex);
      } finally {
        // Release and deletion run on both success and failure, and their own errors are ignored.
        try {
          encoder.release();
          File file = new File(calFile);
          if(file.exists()) {
            file.delete();
          }
        } catch(Exception e) {
        }
      }
    } catch(Exception e) {
      // The RuntimeException from the inner catch is wrapped a second time here.
      throw new RuntimeException(e);
    }
  }

  public final void finalizeOutput() {
    boolean success = true;
    // renameTo returns false rather than throwing, for example when tempPath does not exist.
    boolean renamed = new File(tempPath).renameTo(new File(outputPath));
    if(renamed) {
      // Success needs the renamed file to load as media that reports video.
      MediaData media = new MediaLoader().load(outputPath);
      if(media == null || !media.hasVideo()) {
        success = false;
      }
    } else {
      success = false;
    }
    onEncodingDone(success);
  }
  /**
   * Creates the encoder, then loops until stopped: each pass renders the frame at currentTime,
   * encodes it and may post progress. On an Exception it runs the cleanup below and rethrows.
   */
  public final void recordFrames(boolean hardwareEncoding) {
    try {
      createEncoder(hardwareEncoding);
      currentTime = 0;
      while (true) {
        if (stopped) {
          break;
        }
        renderFrame(currentTime);
        // Checked again after rendering, so a stop during renderFrame encodes no further frame.
        if (stopped) {
          break;
        }
        drawFrame(currentTime, frameInterval, encoder);
        // Progress is posted when the time since the last post exceeds 0.2% of totalDuration. With
        // totalDuration 60000 and frameInterval 25, a gap of 100 gives 0.00167 and is skipped,
        // while 125 gives 0.00208 and posts, so every fifth frame posts. Math.abs also lets a
        // retry post, where currentTime restarts below the old lastPostedTime.
        float advance = (float) (currentTime - lastPostedTime) / totalDuration;
        if (Math.abs(advance) > 0.002F) {
          lastPostedTime = currentTime;
          postProgress(currentTime, totalDuration);
        }
        // currentTime advances in frameInterval steps of milliseconds, not in frame counts.
        currentTime += frameInterval;
      }
      // Reached only after stopped ends the loop.
      releaseEncoder();
    }
    catch (Exception e)
    {
      Log.i(PhotoVideoApplication.appTag,"Errorrrrrrrrrrrrrrrrrrrrrrrrr"+e.toString());
      // Marks the recording stopped and releases the encoder, then rethrows to runRecording.
      start();
      if (encoder != null) {
        encoder.release();
        encoder = null;
      }
      throw e;
    }

  }
  /**
   * On the hardware path, builds an Mp4Encoder at a fixed or measured rate; otherwise builds a
   * RawVideoEncoder at nominalFrameRate. An Exception is wrapped in a RuntimeException, while any
   * other Throwable is only logged and leaves encoder unassigned.
   */
  public final void createEncoder(boolean hardwareEncoding) {
    Log.i(PhotoVideoApplication.appTag,String.valueOf(hardwareEncoding));
    if (hardwareEncoding) {
      Log.i(PhotoVideoApplication.appTag,String.valueOf(hardwareEncoding));
      try {
        int rate = frameRate;
        // A frameRate of -1 asks for a measurement.
        if (rate == -1) {
          Log.i(PhotoVideoApplication.appTag,"enterrrrrrr into recorder frameeeeeeeeee");
          rate = measureFrameRate();
          if (rate == -1) {
            rate = 40; // Fallback
          } else if (rate > 40 * 4) {
            rate = 40 * 4;
          }
        }
        // The bit rate is scaled by the rate over the nominal rate in integer math. For example,
        // 100*40/20 gives 200.
        encoder = new Mp4Encoder(tempPath, outputFormat, frame, bitRate * rate / nominalFrameRate, rate);
      } catch (Exception e) {
          Log.i(PhotoVideoApplication.appTag,e.toString());
        throw new RuntimeException(e);
      } catch (Throwable t) {
          Log.i(PhotoVideoApplication.appTag,t.toString());
          t.printStackTrace();
      }
    } else {
        Log.i(PhotoVideoApplication.appTag,String.valueOf(hardwareEncoding));
        Log.i(PhotoVideoApplication.appTag,"alllll"+tempPath);
        Log.i(PhotoVideoApplication.appTag,"alllll"+outputFormat);
        Log.i(PhotoVideoApplication.appTag,"alllll"+frame);
        Log.i(PhotoVideoApplication.appTag,"alllll"+bitRate);
        Log.i(PhotoVideoApplication.appTag,"alllll"+nominalFrameRate);
        // The software encoder gets bitRate unscaled.
        encoder = new RawVideoEncoder(tempPath, outputFormat, frame, bitRate, nominalFrameRate);
    }
  }
    /**
     * Hands progress to the main thread, where it is checked against stopped when it runs rather
     * than when it is posted.
     */
    public void postProgress(final int current, final int total) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyProgress(current, total);
            }
        });
    }

    /**
     * Drops progress once stopped is set, or when listener is null.
     */
    public synchronized void notifyProgress(int current, int total) {
        if (stopped) return;
        if (listener != null) {
            listener.onProgress(current, total);
        }
    }

    public final void postStarted() {
      handler.post(new Runnable() {
      @Override
      public void run() {
        notifyRecordingStarted();
      }
    });
  }

  /**
   * Runs on the recording thread and fixes the hardware choice once. A failed hardware attempt is
   * retried in software; a failed software attempt goes straight to finalizeOutput, which judges
   * success from the file.
   */
  public void runRecording() {
      postStarted();
      boolean isHardwareEncodingSupported = isHardwareEncodingSupported();
      try {
          recordFrames(isHardwareEncodingSupported);
      } catch (Exception e) {
          if(isHardwareEncodingSupported) {
              // the failed attempt marked the recording stopped: the retry records from the start
              stopped = false;
              try {
                  recordFrames(false);
              } catch(Exception ee) {
              }
          }
      }
      finalizeOutput();
  }
  /**
   * On failure, deletes the temporary file if it is still there. Then, when a listener is set, it
   * reports the result on the main thread.
   */
  public final void onEncodingDone(final boolean success) {
    if (!success){
      try {
        File file = new File(tempPath);
        if (file.exists()) {
          file.delete();
        }
      } catch (Exception e) {
      }}
    if (listener != null) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          listener.onRecordingFinished(success);
        }
      });
    }
  }

  /**
   * An unchecked wrapper for the IllegalArgumentException from drawFrame. Because it is itself an
   * IllegalArgumentException, its callers' Exception handlers catch it.
   */
  public class exception extends IllegalArgumentException {
  public exception(IllegalArgumentException e) {
    super(e);
  }
}
}
