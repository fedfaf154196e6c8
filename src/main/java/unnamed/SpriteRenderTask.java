/*
 * Renders one sprite definition into a bitmap and posts it with this task to the activity. An
 * effect texture is resolved from the definition's image id, x and frame and then prepared. Colors
 * come from the pixels of a loaded image when the count is positive, otherwise from the texture's
 * palette converted by StringTable.toColor. One layer's indexed bytes are expanded through those
 * colors into an ARGB_8888 bitmap, which is wrapped in a PositionLabelTask.
 */
package unnamed;

import android.graphics.Bitmap;

public class SpriteRenderTask implements Runnable
{

	public final PositionLabelHolder holder;
	public final SpriteDef spriteDef;

	public SpriteRenderTask(PositionLabelHolder holder, SpriteDef spriteDef) {
		this.holder = holder;
		this.spriteDef = spriteDef;
	}

	@Override
	public void run()
	{
		ImageSource imageSource = AppContext.coordinateSender.imageSource;
		ImageKey imageKey = ImageKey.of(this.spriteDef.imageId);
		short mapX = this.spriteDef.x;
		int rootId = this.spriteDef.frame;

		EffectTexture effectTexture = new EffectTexture(
			imageSource.resolveText(imageKey, mapX, rootId),
			false, false, true
		);
		effectTexture.prepare();

		int[] mappedPixels = null;
		int[] colors;

		if (this.spriteDef.count > 0) {
			Image image = AppContext.coordinateSender.load(
				ImageKey.of(this.spriteDef.imageId),
				false,
				this.spriteDef.x,
				this.spriteDef.count,
				this.spriteDef.frame,
				false,
				false
			);
			mappedPixels = image.pixels;
		}

		if (mappedPixels != null) {
			colors = mappedPixels;
		} else {
			// Entries past the palette's length stay 0, which is fully transparent in ARGB_8888.
			colors = new int[256];
			for (int i = 0; i < effectTexture.palette.length; i++)
			{
				colors[i] = StringTable.toColor(effectTexture.palette[i]);
			}
		}

		int effectIndex = -1;

		// Takes the first layer of action 0, frame 0 with a non-negative sprite index.
		for (int i = 0; i < effectTexture.animation.frames[0].frames[0].layers.length; i++)
		{
			effectIndex = effectTexture.animation.frames[0].frames[0].layers[i].spriteIndex;
			if (effectIndex >= 0)
				break;
		}

		// With no layers, or none with an index of 0 or more, nothing is drawn or posted.
		if (effectIndex == -1)
			return;

		byte[] data = effectTexture.indexedData[effectIndex];
		int[] pixels = new int[data.length];

		for (int i = 0; i < data.length; i++) {
			// Resolve each palette-indexed byte into a real pixel via the palette
			int pix = data[i] & 0xFF;
			pixels[i] = colors[pix];
		}

		Bitmap bitmap = Bitmap.createBitmap(
			effectTexture.infos[effectIndex].width,
			effectTexture.infos[effectIndex].height,
			Bitmap.Config.ARGB_8888
		);

		// The stride equals the width, so the pixel rows sit back to back and the array must hold
		// width × height values.
		bitmap.setPixels(
			pixels,
			0,
			effectTexture.infos[effectIndex].width,
			0,
			0,
			effectTexture.infos[effectIndex].width,
			effectTexture.infos[effectIndex].height
		);

		ActivityHelper activity = AppContext.activity;
		PositionLabelTask task = new PositionLabelTask(this, bitmap);
		// The bitmap is handed on by posting the task, not applied here.
		activity.post(task);
	}
}
