/*
 * Three outcome constants, declared in the order CORRECT, INCORRECT, TIMEOUT, which fixes their
 * ordinals.
 */
package com.branevan.page_mxnlw.bean

enum class AnswerResult {
    CORRECT, INCORRECT, TIMEOUT
}
