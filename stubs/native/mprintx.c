/*
 * Stand-in for MPrintX, the native printer-data library that talritix.mprint.MPrintX loads with JNA.
 * It renders no printer language: mp_init keeps the document, mp_run_parser splits it into pages
 * at form feeds ('\f', none gives one page), and mp_pre_print_p hands back each page's bytes as
 * they are. Images set through mp_set_uri_image / mp_set_virtual_image are taken and dropped.
 */
#include <stdbool.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    int instruct_type;
    int dpi;
    int io;
} MPPrinter;

typedef void (*uri_callback)(int req_flag, const char *req_uri, const char *local_file);

static char *doc = NULL;
static size_t doc_len = 0;
static size_t page_start = 0;
static size_t page_end = 0;
static bool parsed = false;
static uri_callback callback = NULL;

void mp_clear(void) {
    free(doc);
    doc = NULL;
    doc_len = 0;
    page_start = 0;
    page_end = 0;
    parsed = false;
}

int mp_init(const char *path, MPPrinter printer) {
    (void) printer;
    mp_clear();
    if (path == NULL) {
        return -1;
    }
    doc_len = strlen(path);
    doc = malloc(doc_len + 1);
    if (doc == NULL) {
        doc_len = 0;
        return -1;
    }
    memcpy(doc, path, doc_len + 1);
    return 0;
}

static void find_page_end(void) {
    page_end = page_start;
    while (page_end < doc_len && doc[page_end] != '\f') {
        page_end++;
    }
}

int mp_run_parser(void) {
    if (doc == NULL) {
        return -1;
    }
    page_start = 0;
    find_page_end();
    parsed = true;
    return 0;
}

/* An int, as JNA reads the boolean that MPrintX declares: a C bool sets only the low byte on x86-64. */
int mp_has_data(void) {
    return parsed && page_start < doc_len;
}

int mp_pre_print_p(void **result) {
    if (result == NULL || !mp_has_data()) {
        return -1;
    }
    *result = doc + page_start;
    return (int) (page_end - page_start);
}

void mp_next(void) {
    if (!mp_has_data()) {
        return;
    }
    page_start = page_end < doc_len ? page_end + 1 : doc_len;
    find_page_end();
}

void mp_register_uri_callback(uri_callback cb) {
    callback = cb;
}

void mp_set_uri_image(const char *uri, const unsigned char *content, int length, int flag) {
    (void) uri;
    (void) content;
    (void) length;
    (void) flag;
}

void mp_set_virtual_image(const unsigned char *image, int length) {
    (void) image;
    (void) length;
}
