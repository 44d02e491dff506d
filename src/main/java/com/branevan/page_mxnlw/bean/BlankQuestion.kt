/*
 * A question with no fields beyond the shared content and answer.
 */
package com.branevan.page_mxnlw.bean

class BlankQuestion : Question()
