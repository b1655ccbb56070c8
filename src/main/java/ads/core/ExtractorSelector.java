/*
 * Finds the first extractor whose sniff accepts the input, stores it, and initializes it with the
 * output once. Later calls return the stored extractor without reading input. If no extractor
 * accepts, it throws with the extractor names and the URI.
 */
package ads.core;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;

import util.text.StringHelper;

public final class ExtractorSelector {

  public final MediaExtractor[] extractors;
  public final MediaOutput output;

  public MediaExtractor selected;

  public ExtractorSelector(MediaExtractor[] extractors, MediaOutput output) {
    this.extractors = extractors;
    this.output = output;
  }

  public final MediaExtractor selectExtractor(MediaInput version, Uri uri)
      throws IOException, InterruptedException {
    MediaExtractor selected = this.selected;
    if (selected != null) {
      return selected;
    } else {
      MediaExtractor[] extractors = this.extractors;
      int length = extractors.length;
      int i = 0;
      while (i < length) {
        MediaExtractor extractor = extractors[i];

        try {
          // The finally block rewinds the peek position after every attempt, including the
          // accepted one, so each extractor and the chosen one's later reads start at the
          // beginning. The input must be a BufferedMediaInput.
          if (extractor.sniff(version)) {
            this.selected = extractor;
            break;
          }
        } catch (EOFException e) {
          // input ended early: try the next extractor
        } finally {
          ((BufferedMediaInput) version).peekPosition = 0;
        }

        i++;
      }

      selected = this.selected;
      if (selected == null) {
        String names = MediaUtils.join(this.extractors);
        throw new UnrecognizedFormatException(
            StringHelper.join(
                StringHelper.capacity(names, 58),
                "None of the available extractors (",
                names,
                ") could read the stream."),
            uri);
      } else {
        // init runs only on the call that selects the extractor, since later calls return early
        // above.
        selected.init(this.output);
        return this.selected;
      }
    }
  }
}
