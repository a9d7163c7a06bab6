/*
 * An exception that bundles a list of causes and reports them without capturing any stack frames.
 * getMessage joins the base message with whichever of errorClass, errorInfo and errorDetail are
 * set, then flattens nested CompositeExceptions through collectRootCauses into one list of leaf
 * causes. Every printStackTrace overload goes through appendTo, which writes this exception's
 * header line and then each cause through an IndentingAppendable. Nested composites recurse into
 * their own appendTo, so each level of nesting adds two more spaces of indent.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CompositeException extends Exception {
  private static final long serialVersionUID = 1L;
  /**
   * One shared zero-length array, so each instance gets an empty stack trace without allocating a
   * new array.
   */
  public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

  public final String baseMessage;
  public final List<Throwable> causes;
  public ErrorInfo errorInfo;
  public ErrorDetail errorDetail;
  public Class<?> errorClass;

  public CompositeException(String message) {
    this(message, Collections.<Throwable>emptyList());
  }

  public CompositeException(String message, List<Throwable> errors) {
    baseMessage = message;
    // Together with fillInStackTrace returning this unchanged, this makes getStackTrace report no
    // frames at all.
    setStackTrace(EMPTY_STACK_TRACE);
    causes = errors;
  }

  @Override public final String getMessage() {
    StringBuilder builder = new StringBuilder(71);
    builder.append(baseMessage);
    if (errorClass != null) {
      builder.append(", ");
      builder.append(errorClass);
    }
    if (errorInfo != null) {
      builder.append(", ");
      builder.append(errorInfo);
    }
    if (errorDetail != null) {
      builder.append(", ");
      builder.append(errorDetail);
    }

    ArrayList<Throwable> rootCauses = new ArrayList<Throwable>();
    collectRootCauses(this, rootCauses);

    // No leaf causes means either an empty cause list or only nested composites that are
    // themselves empty; the message is then just the header line.
    if (rootCauses.isEmpty()) {
      return builder.toString();
    }

    // Example: a composite holding an IOException and a nested composite with two other exceptions
    // yields three leaves, so this appends "There were 3 root causes:" and then three lines of the
    // form ClassName(message).
    if (rootCauses.size() == 1) {
      builder.append("\nThere was 1 root cause:");
    } else {
      builder.append("\nThere were ");
      builder.append(rootCauses.size());
      builder.append(" root causes:");
    }
    for (Throwable error : rootCauses) {
      builder.append('\n');
      builder.append(error.getClass().getName());
      builder.append('(');
      builder.append(error.getMessage());
      builder.append(')');
    }

    builder.append("");

    return builder.toString();
  }

  @Override public final void printStackTrace(PrintStream stream) {
    appendTo(stream);
  }

  @Override public final void printStackTrace(PrintWriter writer) {
    appendTo(writer);
  }

  @Override public final void printStackTrace() {
    appendTo(System.err);
  }

  /**
   * Returning this without walking the call stack keeps construction cheap, since the trace is
   * never kept anyway.
   */
  @Override public final Throwable fillInStackTrace() {
    return this;
  }

  public final void appendTo(Appendable appendable) {
    appendThrowable(this, appendable);
    // The wrapper starts at line start, so the first cause line gets two spaces; a nested
    // composite's appendTo wraps this wrapper again, giving its causes four.
    IndentingAppendable indentingAppendable = new IndentingAppendable(appendable);
    appendCausesSafely(causes, indentingAppendable);
  }

  public static void appendThrowable(Throwable exception, Appendable appendable) {
    try {
      appendable
          .append(exception.getClass().toString())
          .append(": ")
          .append(exception.getMessage())
          .append('\n');
    } catch (IOException e) {
      throw new RuntimeException(exception);
    }
  }

  /**
   * Depth first and in list order, so leaves keep their left-to-right order across nesting; only
   * non-composite throwables are ever added.
   */
  public static void collectRootCauses(Throwable e, ArrayList<Throwable> rootCauses) {
    if (e instanceof CompositeException) {
      for (Throwable cause : ((CompositeException) e).causes) {
        collectRootCauses(cause, rootCauses);
      }
    } else {
      rootCauses.add(e);
    }
  }

  public static void appendCausesSafely(List<Throwable> causes, IndentingAppendable appendable) {
    try {
      appendCauses(causes, appendable);
    } catch (IOException e) {
      // Rethrown unchecked so appendTo and the printStackTrace overrides need not declare
      // IOException.
      throw new RuntimeException(e);
    }
  }

  public static void appendCauses(List<Throwable> causes, IndentingAppendable appendable)
      throws IOException {
    int size = causes.size();
    for (int i = 0; i < size; i++) {
      // i + 1 makes the printed cause numbers start at 1.
      appendable.append("Cause (").append(String.valueOf(i + 1));
      appendable.append("").append(String.valueOf(size)).append("): ");
      Throwable cause = causes.get(i);
      // A nested composite prints through its own appendTo, which writes its header and indents
      // its causes one level deeper.
      if (cause instanceof CompositeException) {
        ((CompositeException) cause).appendTo(appendable);
      } else {
        appendThrowable(cause, appendable);
      }
    }
  }

  /**
   * Indent wrapper class.
   */
  public static final class IndentingAppendable implements Appendable {
    // True when the next character starts a new line and gets indented first.
    public boolean atLineStart = true;
    public final Appendable delegate;

    public IndentingAppendable(Appendable delegate) {
      this.delegate = delegate;
    }

    /**
     * Two spaces go out before the first character after a newline; the newline itself then sets
     * the flag for the next character.
     */
    @Override public final Appendable append(char c) throws IOException {
      if (atLineStart) {
        atLineStart = false;
        delegate.append("  ");
      }
      atLineStart = c == '\n';
      delegate.append(c);
      return this;
    }

    @Override public final Appendable append(@Nullable CharSequence charSequence) throws IOException {
      // A null sequence is treated as empty, which still writes any pending indent.
      if (charSequence == null) {
        charSequence = "";
      }
      return append(charSequence, 0, charSequence.length());
    }

    @Override
    public final Appendable append(@Nullable CharSequence charSequence, int start, int end)
        throws IOException {
      if (charSequence == null) {
        charSequence = "";
      }
      if (atLineStart) {
        atLineStart = false;
        delegate.append("  ");
      }
      // The indent is decided per call: it goes before this call's text when the previous call
      // ended in '\n', and only this call's last character sets the flag for the next one.
      atLineStart = charSequence.length() > 0 && charSequence.charAt(end - 1) == '\n';
      delegate.append(charSequence, start, end);
      return this;
    }
  }
}
